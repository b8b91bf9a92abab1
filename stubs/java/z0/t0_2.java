// Stand-in for Media3's Player.Commands (shrunk name): only passed on.
package z0;

public class t0_2 {
}
