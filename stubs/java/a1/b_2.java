// Stand-in for an AndroidX browser internal (shrunk name): only the type of CustomTabsSession.warmup.
package a1;

public class b_2 {
}
