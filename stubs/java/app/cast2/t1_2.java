// Stand-in for Media3 session's SessionCommands (shrunk name): only passed on.
package app.cast2;

public class t1_2 {
}
