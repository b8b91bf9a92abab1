// Stand-in for Play services Block store's features (shrunk name): c is the retrieve-bytes feature.
package s5;

public final class b_2 {
    public static final d5.d_2 c = new d5.d_2("auth_blockstore_retrieve_bytes", 1);

    private b_2() {
    }
}
