// Stand-in for a Cast connection request (shrunk name): only passed along here.
package g3;

public class e_2 {
}
