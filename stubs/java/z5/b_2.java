// Stand-in for Play services' OnFailureListener (shrunk name): p(error).
package z5;

public interface b_2 {
    void p(Exception error);
}
