// Stand-in for an AndroidX browser internal (shrunk name): only the type of CustomTabsSession.service.
package b2;

public class a_2 {
}
