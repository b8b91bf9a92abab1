/*
 * Allows at most one event per entry of delays within any windowMs span. Each accepted event gets
 * the delay at its position in the window, so with delays [1000, 3000] the first two calls return
 * 1000 and 3000, and a third call inside the window returns null.
 */
package app.player.events;

import java.util.List;

public final class RateWindow {
    public final List delays;
    public final long windowMs;
    public final kotlin.collections.ArrayDeque timestamps;

    public RateWindow(long windowMs,List delays) {
        super();
        this.delays = delays;
        this.windowMs = windowMs;
        this.timestamps = new kotlin.collections.ArrayDeque();
    }

    public final Long nextDelay(long now) {
        // forget the events that fell out of the window
        while(!this.timestamps.isEmpty() && now - ((Number)this.timestamps.first()).longValue() > this.windowMs) {
            this.timestamps.removeFirst();
        }

        if(this.timestamps.size() >= this.delays.size()) {
            return null;
        }

        this.timestamps.addLast(now);
        return (Long)this.delays.get(this.timestamps.size() - 1);
    }
}
