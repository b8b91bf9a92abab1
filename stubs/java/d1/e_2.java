// Stand-in for Media3's Mp4Box (shrunk name): the base of an MP4 box; a is its type code.
package d1;

public abstract class e_2 {
    public final int a;

    public e_2(int type) {
        this.a = type;
    }
}
