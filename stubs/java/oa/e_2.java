// Stand-in for Media3's SubtitleParser.Factory (shrunk name): carries a real factory to the extractors.
package oa;

import androidx.media3.extractor.text.SubtitleParser;

public final class e_2 {
    public final SubtitleParser.Factory real;

    public e_2(SubtitleParser.Factory real) {
        this.real = real;
    }
}
