// Stand-in for Media3's Cue.Builder (renamed), under the names the TTML cue code writes: text, line, lineType, lineAnchor and position as named; textSize is the cue's size, size its text size, positionAnchor its text size type, textColor its vertical type. build() makes the cue.
package cue;

public final class CueData {
    public CharSequence text;
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38f;
    public float textSize = -3.4028235E38f;
    public float size = -3.4028235E38f;
    public int positionAnchor = Integer.MIN_VALUE;
    public int textColor = Integer.MIN_VALUE;

    public CueBuilder build() {
        return new CueBuilder(this.text, null, null, null, this.line, this.lineType, this.lineAnchor, this.position,
                Integer.MIN_VALUE, this.positionAnchor, this.size, this.textSize, -3.4028235E38f, false, -16777216,
                this.textColor, 0.0f);
    }
}
