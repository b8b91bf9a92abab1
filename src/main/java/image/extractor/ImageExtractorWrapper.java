/*
 * Adapts a single ImageDelegate to Media3's Extractor interface. The constructor picks the
 * delegate once from kind: 1 selects the "image/png" delegate and every other value selects the
 * "image/bmp" one. After that, init, sniff, read and seek pass their arguments unchanged to that
 * delegate, and release does nothing. Callers therefore follow whatever call order the delegate
 * itself requires.
 */
package image.extractor;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import media.ImageDelegate;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.Extractor;

public final class ImageExtractorWrapper implements Extractor {
    public final int kind;
    public final ImageDelegate delegate;

    public ImageExtractorWrapper(int kind) {
        this.kind = kind;
        // 35152 and 16973 are the PNG and BMP file signatures
        switch (kind) {
            case 1:
                this.delegate = new ImageDelegate(35152, "image/png", 2);
                return;
            default:
                this.delegate = new ImageDelegate(16973, "image/bmp", 2);
                return;
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        // Both branches make the same call, so behaviour here never depends on kind; only the
        // constructor's choice of delegate does.
        switch (this.kind) {
            case 0:
                this.delegate.init(output);
                return;
            default:
                this.delegate.init(output);
                return;
        }
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) {
        switch (this.kind) {
            case 0:
                return this.delegate.read(input, positionHolder);
            default:
                return this.delegate.read(input, positionHolder);
        }
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        switch (this.kind) {
            case 0:
                return this.delegate.sniff(input);
            default:
                return this.delegate.sniff(input);
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        switch (this.kind) {
            case 0:
                this.delegate.seek(position, timeUs);
                return;
            default:
                this.delegate.seek(position, timeUs);
                return;
        }
    }

    @Override
    public final void release() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void initState() {
    }

    private final void clearState() {
    }
}
