// Stand-in for Media3's SingleSampleExtractor (renamed): an image file read whole as one sample; every call hands on to Media3's extractor, and an IOException comes out unchecked (its constructor takes the MIME type before the signature length).
package media;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class ImageDelegate implements Extractor {
    public final SingleSampleExtractor real;

    public ImageDelegate(int fileSignature, String sampleMimeType, int fileSignatureLength) {
        this.real = new SingleSampleExtractor(fileSignature, fileSignatureLength, sampleMimeType);
    }

    @Override
    public void init(ExtractorOutput output) {
        real.init(output);
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        try {
            return real.sniff(input);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder positionHolder) {
        try {
            return real.read(input, positionHolder);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        real.seek(position, timeUs);
    }

    @Override
    public void release() {
        real.release();
    }
}
