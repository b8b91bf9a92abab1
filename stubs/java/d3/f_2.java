// Stand-in for Media3's DefaultTsPayloadReaderFactory (shrunk name): a real one with the given flags (8 detects access units).
package d3;

import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;

public final class f_2 {
    public final DefaultTsPayloadReaderFactory real;

    public f_2(int flags) {
        this.real = new DefaultTsPayloadReaderFactory(flags);
    }
}
