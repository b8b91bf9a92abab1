// Stand-in for Media3's TrackGroup (shrunk name): a the track count, d the formats.
package z0;

public final class h1_2 {
    public final int a;
    public final q_2[] d;

    public h1_2(q_2... formats) {
        this.a = formats.length;
        this.d = formats;
    }
}
