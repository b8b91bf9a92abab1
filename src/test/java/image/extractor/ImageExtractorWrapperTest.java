/*
 * Checks ImageExtractorWrapper as a media3 Extractor over in-memory images. Kind 1 must sniff and
 * read the PNG array, and kind 0 the BMP array. Capture serves as both the extractor output and
 * its track output. It gathers the format, the sample bytes and the metadata calls, so one read
 * loop can confirm the whole file comes out as a single key-frame sample with the right MIME type.
 */
package image.extractor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import androidx.media3.common.C;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.PositionHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageExtractorWrapperTest {
    /**
     * The read test expects each of these arrays back, byte for byte, as the one sample.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
    private static final byte[] BMP = {'B', 'M', 58, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0};

    /** Collects the one track's format, sample bytes and sample flags. */
    static final class Capture implements androidx.media3.extractor.ExtractorOutput, TrackOutput {
        /**
         * The format last given to the track, read for its MIME type.
         */
        Format format;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        /**
         * samples counts sampleMetadata calls, and flags keeps the last call's flags.
         */
        int samples;
        int flags;

        /**
         * Every track id maps to this one object, so data from a second track would be mixed in.
         */
        @Override public TrackOutput track(int id, int type) { return this; }
        @Override public void endTracks() {}
        @Override public void seekMap(SeekMap seekMap) {}
        @Override public void format(Format format) { this.format = format; }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int part) throws IOException {
            byte[] buffer = new byte[length];
            // Reads at most length bytes. A short read is recorded as it stands and its count
            // returned, so the extractor calls again for the rest.
            int read = input.read(buffer, 0, length);
            // End of input is passed back without recording anything.
            if (read == C.RESULT_END_OF_INPUT) return read;
            bytes.write(buffer, 0, read);
            return read;
        }

        /**
         * Data sent this way is dropped, so only bytes read through a DataReader are captured.
         */
        @Override public void sampleData(ParsableByteArray data, int length, int part) {}

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            samples++;
            this.flags = flags;
        }
    }

    private static ExtractorInput input(byte[] data) throws IOException {
        ByteArrayDataSource source = new ByteArrayDataSource(data);
        // The source is opened before the input reads it. Position 0 and the array length give the
        // input its start and size.
        source.open(new DataSpec(Uri.EMPTY));
        return new DefaultExtractorInput(source, 0, data.length);
    }

    @Test
    public void kindOneSniffsAndReadsAPngWholeAsOneImageSampleAndAnyOtherKindABmp() throws Exception {
        ImageExtractorWrapper png = new ImageExtractorWrapper(1);
        ImageExtractorWrapper bmp = new ImageExtractorWrapper(0);
        // Each sniff gets a fresh input at position 0, so one sniff's reading cannot shift the
        // next.
        assertTrue(png.sniff(input(PNG)));
        assertFalse(png.sniff(input(BMP)));
        assertTrue(bmp.sniff(input(BMP)));
        assertFalse(bmp.sniff(input(PNG)));

        for (Object[] c : new Object[][] {{png, PNG, "image/png"}, {bmp, BMP, "image/bmp"}}) {
            ImageExtractorWrapper wrapper = (ImageExtractorWrapper) c[0];
            Capture capture = new Capture();
            wrapper.init(capture);
            ExtractorInput in = input((byte[]) c[1]);
            PositionHolder position = new PositionHolder();
            int result;
            // read returns RESULT_CONTINUE while it has more to do, and the loop stops at the
            // first other result.
            do {
                result = wrapper.read(in, position);
            } while (result == Extractor.RESULT_CONTINUE);
            assertEquals(Extractor.RESULT_END_OF_INPUT, result);
            assertEquals(c[2], capture.format.sampleMimeType);
            assertArrayEquals((byte[]) c[1], capture.bytes.toByteArray());
            // The whole image arrives as one sample flagged as a key frame.
            assertEquals(1, capture.samples);
            assertEquals(C.BUFFER_FLAG_KEY_FRAME, capture.flags);
            // Each wrapper is released after its read.
            wrapper.release();
        }
    }
}
