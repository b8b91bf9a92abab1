// Stand-in for Media3's TsExtractor (shrunk name): a real TsExtractor with the given mode, flags, subtitle parser factory, timestamp adjuster and payload reader factory, searching the default 600 packets for timestamps.
package d3;

import androidx.media3.extractor.ts.TsExtractor;

public final class e0_2 extends w1.l_2 {
    public e0_2(int mode, int flags, oa.e_2 subtitleParserFactory, c1.d0_2 timestampAdjuster, f_2 payloadReaderFactory) {
        super(new TsExtractor(mode, flags, subtitleParserFactory.real, timestampAdjuster.real, payloadReaderFactory.real,
                TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES));
    }
}
