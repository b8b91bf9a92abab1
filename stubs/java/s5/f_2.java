// Stand-in for the remote call of a Block store request (shrunk name): the client, the request settings and its kind.
package s5;

public final class f_2 {
    public final a_2 client;
    public final w4.a_2 settings;
    public final int kind;

    public f_2(a_2 client, w4.a_2 settings, int kind) {
        this.client = client;
        this.settings = settings;
        this.kind = kind;
    }
}
