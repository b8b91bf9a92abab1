// Stand-in for the Cast framework's session result task (renamed): the source, its period id, the result list and the session holder.
package app.cast2;

import java.util.List;

public final class CastSessionTask implements Runnable {
    public final Object source;
    public final int periodId;
    public final List results;
    public final CastSessionHolder holder;

    public CastSessionTask(Object source, int periodId, List results, CastSessionHolder holder) {
        this.source = source;
        this.periodId = periodId;
        this.results = results;
        this.holder = holder;
    }

    @Override
    public void run() {
    }
}
