// Stand-in for Media3's Decoder release contract (renamed): release frees what the object holds.
package decoder;

public interface Releasable {
    void release();
}
