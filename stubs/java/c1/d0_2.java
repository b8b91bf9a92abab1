// Stand-in for Media3's TimestampAdjuster (shrunk name): holds a real one built with the same first sample timestamp.
package c1;

import androidx.media3.common.util.TimestampAdjuster;

public final class d0_2 {
    public final TimestampAdjuster real;

    public d0_2(long firstSampleTimestampUs) {
        this.real = new TimestampAdjuster(firstSampleTimestampUs);
    }
}
