// Stand-in for Media3's SeekMap (shrunk name): hands on to a real one; g gives the seek points for a time (first in a), j the duration in microseconds (C.TIME_UNSET unknown). of() wraps a ChunkIndex as a w1.h_2.
package w1;

import androidx.media3.extractor.ChunkIndex;
import androidx.media3.extractor.SeekMap;

public class z_2 {
    public final SeekMap real;

    public z_2(SeekMap real) {
        this.real = real;
    }

    public static z_2 of(SeekMap real) {
        return real instanceof ChunkIndex ? new h_2((ChunkIndex) real) : new z_2(real);
    }

    public final SeekPoints g(long timeUs) {
        return new SeekPoints(real.getSeekPoints(timeUs));
    }

    public final long j() {
        return real.getDurationUs();
    }

    /** Media3's SeekMap.SeekPoints: a the first point, b the second (the same when there is one). */
    public static final class SeekPoints {
        public final a0_2 a;
        public final a0_2 b;

        public SeekPoints(SeekMap.SeekPoints real) {
            this.a = new a0_2(real.first.timeUs, real.first.position);
            this.b = new a0_2(real.second.timeUs, real.second.position);
        }
    }
}
