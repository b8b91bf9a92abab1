// Stand-in for Media3's TrackOutput.CryptoData (shrunk name): carries the real one to a track output.
package w1;

import androidx.media3.extractor.TrackOutput;

public final class e0_2 {
    public final TrackOutput.CryptoData real;

    public e0_2(TrackOutput.CryptoData real) {
        this.real = real;
    }
}
