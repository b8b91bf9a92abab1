// Stand-in for Media3 session's ControllerInfo (shrunk name, as com.getcapacitor.a_2 casts it): the controller itself, a ServiceRequest; c its interface version (the interfaceVersion it has as a ControllerRecord), d its callback (a g1_2).
package app.cast2;

public class r_2 extends ServiceRequest {
    public int c;
    public g1_2 d;

    public r_2() {
    }

    public r_2(int interfaceVersion, g1_2 callback) {
        this.interfaceVersion = interfaceVersion;
        this.c = interfaceVersion;
        this.d = callback;
    }
}
