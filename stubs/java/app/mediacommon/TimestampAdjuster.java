// Stand-in for Media3's TimestampAdjuster (renamed): adjust maps a stream time to a playback time by a fixed offset.
package app.mediacommon;

public class TimestampAdjuster {
    public final long offsetUs;

    public TimestampAdjuster(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    public long adjust(long timeUs) {
        return timeUs + this.offsetUs;
    }
}
