// Stand-in for Media3's Extractor (shrunk name): hands on to a real extractor; f is init(output), h read(input, position), b seek(position, timeUs). The real extractor writes to the shrunk-name output through adapters that wrap Format, ParsableByteArray and SeekMap.
package w1;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

public abstract class l_2 {
    public final Extractor real;

    protected l_2(Extractor real) {
        this.real = real;
    }

    public final void f(n_2 output) {
        real.init(new ExtractorOutput() {
            @Override
            public TrackOutput track(int id, int type) {
                return new Track(output.m(id, type));
            }

            @Override
            public void endTracks() {
                output.c();
            }

            @Override
            public void seekMap(SeekMap seekMap) {
                output.o(z_2.of(seekMap));
            }
        });
    }

    /** Answers 0 to go on, 1 to continue from the position now in holder.a, -1 at the end of input. */
    public final int h(i input, p_2 holder) throws IOException {
        PositionHolder position = new PositionHolder();
        int result = real.read(input.real, position);
        if (result == Extractor.RESULT_SEEK) {
            holder.a = position.position;
        }
        return result;
    }

    public final void b(long position, long timeUs) {
        real.seek(position, timeUs);
    }

    /** A real TrackOutput writing to the shrunk-name one. */
    private static final class Track implements TrackOutput {
        private final f0_2 output;

        Track(f0_2 output) {
            this.output = output;
        }

        @Override
        public void format(Format format) {
            output.a(new z0.q_2(format));
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) {
            return output.d(input, length, allowEndOfInput);
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
            output.b(new c1.x(data), length, sampleDataPart);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            output.c(timeUs, flags, size, offset, cryptoData == null ? null : new e0_2(cryptoData));
        }
    }
}
