// Stand-in for Play services Block store's RetrieveBytesResponse.BlockstoreData (shrunk name): a is the stored bytes.
package w4;

public final class c_2 {
    public final byte[] a;

    public c_2(byte[] a) {
        this.a = a;
    }
}
