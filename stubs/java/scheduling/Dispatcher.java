// Stand-in for datatransport's DefaultScheduler: the executor a send runs on, the backend registry, the work scheduler, the event store and its critical-section guard (androidx.emoji2.text.l_2 is the send).
package scheduling;

import java.util.concurrent.Executor;

import guard.Logger2;
import store.Store;
import supply.Supplier;

public final class Dispatcher implements ExecutorHolder {
    public final Executor executor;
    public final j4.e_2 backends;
    public final Supplier scheduler;
    public final Store store;
    public final Logger2 guard;

    public Dispatcher(Executor executor, j4.e_2 backends, Supplier scheduler, Store store, Logger2 guard) {
        this.executor = executor;
        this.backends = backends;
        this.scheduler = scheduler;
        this.store = store;
        this.guard = guard;
    }
}
