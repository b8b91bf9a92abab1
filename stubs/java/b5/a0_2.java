// Stand-in for a Cast safe-parcelable (shrunk name): a its int field, b and c its two flags.
package b5;

public final class a0_2 {
    public final int a;
    public final boolean b;
    public final boolean c;

    public a0_2(int value, boolean first, boolean second) {
        this.a = value;
        this.b = first;
        this.c = second;
    }
}
