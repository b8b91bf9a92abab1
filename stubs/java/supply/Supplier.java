// Stand-in for datatransport's WorkScheduler and its Provider under one renamed name: get() hands out the scheduler; schedule() records an upload asked for a context (no upload job runs: there is no Google endpoint here).
package supply;

import java.util.ArrayList;
import java.util.List;

import transportdata.RequestHeader;

public class Supplier {
    public final List<RequestHeader> scheduled = new ArrayList<>();

    public Object get() {
        return this;
    }

    public synchronized void schedule(RequestHeader header, int attemptNumber, boolean force) {
        this.scheduled.add(header);
    }
}
