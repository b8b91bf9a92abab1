// Stand-in for Play services' TaskApiCall.Builder (shrunk name): a the features, d the remote call, b auto-resolve, c the method key; a() builds (the builder is the call); as Media3 session's SequencedFutureManager, d() hands out the next sequence number.
package f5;

public final class k_2 {
    public d5.d_2[] a;
    public boolean b;
    public int c;
    public Object d;

    public static k_2 b() {
        return new k_2();
    }

    public k_2 a() {
        return this;
    }

    public int nextSequence;

    public synchronized int d() {
        return this.nextSequence++;
    }
}
