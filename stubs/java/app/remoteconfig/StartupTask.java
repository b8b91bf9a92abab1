// Stand-in for RevenueCat's blob prefetch queue: enqueue queues a ref with its priority, run takes them in PrefetchComparator order (SortOrder kind 2) and records each as fetched; registry knows the blobs already on disk.
package app.remoteconfig;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

import app.crashreport.SortOrder;

public final class StartupTask {
    public final Object registry;
    public final PriorityQueue<PrefetchRequest> queue = new PriorityQueue<>(11, new PrefetchComparator(new SortOrder(2)));
    public final List<String> fetched = new ArrayList<>();

    public StartupTask(Object registry) {
        this.registry = registry;
    }

    public synchronized void enqueue(String ref, PrefetchPriority priority) {
        this.queue.add(new PrefetchRequest(ref, priority, System.nanoTime()));
    }

    public synchronized Object run() {
        PrefetchRequest request;
        while ((request = this.queue.poll()) != null) {
            this.fetched.add(request.ref);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Prefetches one ref first (HIGH), then the queue. */
    public Object execute(String ref, Object completion) {
        if (ref != null) {
            enqueue(ref, PrefetchPriority.HIGH);
        }
        return run();
    }

    public static Object runTask(StartupTask task, ConfigContinuation frame) {
        return task.run();
    }
}
