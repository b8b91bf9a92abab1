// Stand-in for Media3's TtmlNode (renamed), as the TTML cue code reads it: a subtitle body kept flat, its region (root) and its timed paragraphs and images in document order (times in microseconds, TIME_UNSET leaves a side open, region "" is the one the caller passes). collectNodes gives the times at which cues change, collectBitmaps the images showing with their regions, collectSpans the text showing per region (each paragraph on lines of its own, '\n' a line break), collectStyles applies nothing (no style ids are kept).
package caption;

import android.text.SpannableStringBuilder;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import cue.CueData;

public final class CueTree {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final String root;
    private final ArrayList<Timed> parts = new ArrayList<>();

    public CueTree(String root) {
        this.root = root;
    }

    public CueTree paragraph(long beginUs, long endUs, String region, String text) {
        this.parts.add(new Timed(beginUs, endUs, region, text, null));
        return this;
    }

    public CueTree image(long beginUs, long endUs, String region, String imageId) {
        this.parts.add(new Timed(beginUs, endUs, region, null, imageId));
        return this;
    }

    // SessionHelper starts every walk at the top (false, root): a flat body has no paragraph to be inside of.
    public void collectNodes(TreeSet<Long> times, boolean insideParagraph) {
        for (Timed part : this.parts) {
            if (part.beginUs != TIME_UNSET) {
                times.add(part.beginUs);
            }
            if (part.endUs != TIME_UNSET) {
                times.add(part.endUs);
            }
        }
    }

    public void collectBitmaps(long timeUs, String region, List<Pair<String, String>> images) {
        for (Timed part : this.parts) {
            if (part.imageId != null && part.shows(timeUs)) {
                images.add(new Pair<>(part.regionOr(region), part.imageId));
            }
        }
    }

    public void collectSpans(long timeUs, boolean insideParagraph, String region, TreeMap<String, CueData> texts) {
        for (Timed part : this.parts) {
            if (part.text == null || !part.shows(timeUs)) {
                continue;
            }
            String partRegion = part.regionOr(region);
            CueData cue = texts.get(partRegion);
            if (cue == null) {
                cue = new CueData();
                cue.text = new SpannableStringBuilder();
                texts.put(partRegion, cue);
            }
            SpannableStringBuilder text = (SpannableStringBuilder) cue.text;
            if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
                text.append('\n');
            }
            text.append(part.text);
        }
    }

    public void collectStyles(long timeUs, Map globalStyles, Map regions, String region, TreeMap<String, CueData> texts) {
    }

    private static final class Timed {
        final long beginUs;
        final long endUs;
        final String region;
        final String text;
        final String imageId;

        Timed(long beginUs, long endUs, String region, String text, String imageId) {
            this.beginUs = beginUs;
            this.endUs = endUs;
            this.region = region;
            this.text = text;
            this.imageId = imageId;
        }

        boolean shows(long timeUs) {
            return (this.beginUs == TIME_UNSET || this.beginUs <= timeUs) && (this.endUs == TIME_UNSET || timeUs < this.endUs);
        }

        String regionOr(String region) {
            return this.region.isEmpty() ? region : this.region;
        }
    }
}
