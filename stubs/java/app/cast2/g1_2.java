// Stand-in for Media3 session's ControllerCb of a remote controller (shrunk name): a is its IMediaController (an h_2).
package app.cast2;

public class g1_2 {
    public final Object a;

    public g1_2(Object controller) {
        this.a = controller;
    }
}
