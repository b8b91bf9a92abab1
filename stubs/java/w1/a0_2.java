// Stand-in for Media3's SeekPoint (shrunk name): a the time in microseconds, b the byte position.
package w1;

public final class a0_2 {
    public final long a;
    public final long b;

    public a0_2(long timeUs, long position) {
        this.a = timeUs;
        this.b = position;
    }
}
