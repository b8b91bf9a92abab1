// Stand-in for Media3's ChunkIndex (shrunk name): a seek map over a real ChunkIndex; e is its timesUs.
package w1;

import androidx.media3.extractor.ChunkIndex;

public final class h_2 extends z_2 {
    public final long[] e;

    public h_2(ChunkIndex real) {
        super(real);
        this.e = real.timesUs;
    }
}
