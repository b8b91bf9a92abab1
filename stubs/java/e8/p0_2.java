// Stand-in for RevenueCat's committed-topics store (shrunk name): a(store, topic) is the topic's committed value, or null.
package e8;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class p0_2 {
    public final Map<String, d_2> committed = new ConcurrentHashMap<>();

    public static d_2 a(p0_2 store, t0_2 topic) {
        return store.committed.get(topic.a());
    }
}
