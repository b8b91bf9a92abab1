// Stand-in for Media3 session's controller stub as the session task holds it (shrunk name): the type a_2 kind 5 receives before it is read as an app.cast2.h_2.
package g3;

public class i {
}
