// Stand-in for Media3's TsExtractor (shrunk name): a real TsExtractor with the given mode, flags, subtitle parser factory, timestamp adjuster and payload reader factory, searching the default 600 packets for timestamps.
package d3;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.TsExtractor;

public final class e0_2 extends w1.l_2 {
    public e0_2(int mode, int flags, SubtitleParser.Factory subtitleParserFactory, TimestampAdjuster timestampAdjuster, DefaultTsPayloadReaderFactory payloadReaderFactory) {
        super(new TsExtractor(mode, flags, subtitleParserFactory, timestampAdjuster, payloadReaderFactory,
                TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES));
    }
}
