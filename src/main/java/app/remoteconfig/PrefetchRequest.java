/*
 * One queued prefetch of a ref, with a priority and an enqueue time. priority and enqueuedAt stay
 * writable after construction, and PrefetchComparator reads enqueuedAt. entries starts as a fresh
 * empty list owned by the request.
 */
package app.remoteconfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrefetchRequest {
    public final List entries;
    public long enqueuedAt;
    public PrefetchPriority priority;
    public final String ref;

    public PrefetchRequest(String ref, PrefetchPriority priority, long enqueuedAt) {
        ArrayList entries = new ArrayList();
        Intrinsics.checkNotNullParameter(ref, "ref");
        Intrinsics.checkNotNullParameter(priority, "priority");
        this.ref = ref;
        this.priority = priority;
        this.enqueuedAt = enqueuedAt;
        this.entries = entries;
    }
}
