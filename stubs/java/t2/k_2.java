// Stand-in for a Media3 holder class (shrunk name): P is SubtitleParser.Factory.UNSUPPORTED, so extractors pass subtitles on undecoded.
package t2;

import androidx.media3.extractor.text.SubtitleParser;

public final class k_2 {
    public static final oa.e_2 P = new oa.e_2(SubtitleParser.Factory.UNSUPPORTED);

    private k_2() {
    }
}
