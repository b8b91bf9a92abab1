// Stand-in for Media3's TtmlRegion (renamed), under the names the TTML cue code reads: line, lineType, lineAnchor and position as named; textSize is the region's width, width its height, size its text size, positionAnchor its text size type, textColor its vertical type. All start unset, as Media3's do.
package caption;

public final class CueStyle {
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38f;
    public float textSize = -3.4028235E38f;
    public float width = -3.4028235E38f;
    public float size = -3.4028235E38f;
    public int positionAnchor = Integer.MIN_VALUE;
    public int textColor = Integer.MIN_VALUE;
}
