// Stand-in for Guava's listening decorator of a ScheduledExecutorService (renamed): the same decorator over a scheduled executor.
package app.concurrent;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledListeningDecorator extends ListeningDecorator {
    public ScheduledListeningDecorator(ScheduledExecutorService delegate) {
        super(delegate);
    }
}
