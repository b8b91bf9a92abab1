// Stand-in for Media3 session's PlayerInfo as bundled for a controller (shrunk name): only passed on.
package app.cast2;

public class m1_2 {
}
