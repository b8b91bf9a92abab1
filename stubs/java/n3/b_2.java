// Stand-in for a Media3 internal (shrunk name): p takes a message code and its payload.
package n3;

public interface b_2 {
    void p(int what, Object payload);
}
