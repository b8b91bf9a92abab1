// Stand-in for Media3's TtmlNode (renamed): a node of a TTML body (tag, text, begin and end in microseconds, region id, image id, children). collectNodes gathers the times at which cues change, collectBitmaps the active image references with their regions, collectSpans the active text per region (a paragraph ends with a line break), collectStyles is the style pass (no TTML style is applied here). root is the node's region id ("" takes its parent's).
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

    public final String tag;
    public final String text;
    public final boolean isTextNode;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String root;
    public final String imageId;
    public final List<CueTree> children = new ArrayList<>();

    private CueTree(String tag, String text, long startTimeUs, long endTimeUs, String regionId, String imageId) {
        this.tag = tag;
        this.text = text;
        this.isTextNode = text != null;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.root = regionId;
        this.imageId = imageId;
    }

    public static CueTree buildNode(String tag, long startTimeUs, long endTimeUs, String regionId, String imageId) {
        return new CueTree(tag, null, startTimeUs, endTimeUs, regionId, imageId);
    }

    public static CueTree buildTextNode(String text) {
        return new CueTree(null, text, TIME_UNSET, TIME_UNSET, "", null);
    }

    public CueTree add(CueTree child) {
        this.children.add(child);
        return this;
    }

    public boolean isActive(long timeUs) {
        return (this.startTimeUs == TIME_UNSET || this.startTimeUs <= timeUs)
                && (this.endTimeUs == TIME_UNSET || timeUs < this.endTimeUs);
    }

    public void collectNodes(TreeSet<Long> out, boolean descendsPNode) {
        boolean isPNode = "p".equals(this.tag);
        boolean isImageDiv = "div".equals(this.tag) && this.imageId != null;
        if (descendsPNode || isPNode || isImageDiv) {
            if (this.startTimeUs != TIME_UNSET) {
                out.add(this.startTimeUs);
            }
            if (this.endTimeUs != TIME_UNSET) {
                out.add(this.endTimeUs);
            }
        }
        for (CueTree child : this.children) {
            child.collectNodes(out, descendsPNode || isPNode);
        }
    }

    public void collectBitmaps(long timeUs, String inheritedRegion, List<Pair<String, String>> out) {
        String region = "".equals(this.root) ? inheritedRegion : this.root;
        if (isActive(timeUs) && "div".equals(this.tag) && this.imageId != null) {
            out.add(new Pair<>(region, this.imageId));
            return;
        }
        for (CueTree child : this.children) {
            child.collectBitmaps(timeUs, region, out);
        }
    }

    public void collectSpans(long timeUs, boolean descendsPNode, String inheritedRegion, TreeMap<String, CueData> out) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = "".equals(this.root) ? inheritedRegion : this.root;
        if (this.isTextNode && descendsPNode) {
            textOf(region, out).append(this.text);
        } else if ("br".equals(this.tag) && descendsPNode) {
            textOf(region, out).append('\n');
        } else if (!"metadata".equals(this.tag)) {
            boolean isPNode = "p".equals(this.tag);
            for (CueTree child : this.children) {
                child.collectSpans(timeUs, descendsPNode || isPNode, region, out);
            }
            if (isPNode) {
                SpannableStringBuilder text = textOf(region, out);
                int last = text.length() - 1;
                while (last >= 0 && text.charAt(last) == ' ') {
                    last--;
                }
                if (last >= 0 && text.charAt(last) != '\n') {
                    text.append('\n');
                }
            }
        }
    }

    public void collectStyles(long timeUs, Map globalStyles, Map regions, String inheritedRegion, TreeMap<String, CueData> out) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = "".equals(this.root) ? inheritedRegion : this.root;
        for (CueTree child : this.children) {
            child.collectStyles(timeUs, globalStyles, regions, region, out);
        }
    }

    private static SpannableStringBuilder textOf(String region, TreeMap<String, CueData> out) {
        CueData cue = out.get(region);
        if (cue == null) {
            cue = new CueData();
            cue.text = new SpannableStringBuilder();
            out.put(region, cue);
        }
        return (SpannableStringBuilder) cue.text;
    }
}
