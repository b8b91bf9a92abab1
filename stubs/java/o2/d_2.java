// Stand-in for Media3's MatroskaExtractor (shrunk name): a real MatroskaExtractor with the given flags and subtitle parser factory.
package o2;

import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.text.SubtitleParser;

public final class d_2 extends w1.l_2 {
    public d_2(b_2 reader, int flags, SubtitleParser.Factory subtitleParserFactory) {
        super(new MatroskaExtractor(subtitleParserFactory, flags));
    }
}
