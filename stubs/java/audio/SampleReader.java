// Stand-in for a PCM helper (renamed): read gives sample channel of the frame starting at base in an interleaved buffer.
package audio;

import java.nio.ShortBuffer;

public final class SampleReader {
    private SampleReader() {
    }

    public static int read(int channels, ShortBuffer samples, int base, int channel) {
        return samples.get(base + channel);
    }
}
