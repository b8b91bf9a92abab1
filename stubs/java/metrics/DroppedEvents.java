// Stand-in for datatransport's LogSourceMetrics: one log source's drops.
package metrics;

import java.util.List;

public final class DroppedEvents {
    public final String source;
    public final List drops;

    public DroppedEvents(String source, List drops) {
        this.source = source;
        this.drops = drops;
    }
}
