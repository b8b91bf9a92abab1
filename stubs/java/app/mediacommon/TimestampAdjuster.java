// Stand-in for Media3's TimestampAdjuster (renamed): adjust maps an MPEG 90 kHz timestamp to microseconds plus a fixed offset.
package app.mediacommon;

public class TimestampAdjuster {
    public final long offsetUs;

    public TimestampAdjuster(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    public long adjust(long ticks) {
        return ticks * 100 / 9 + this.offsetUs;
    }
}
