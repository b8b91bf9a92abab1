// Stand-in for Kotlin's MapsKt under a second renamed name: mapOf hands on to collections.MapUtils.fromPairs.
package collect;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map mapOf(tuples.KeyValuePair[] pairs) {
        return collections.MapUtils.fromPairs(pairs);
    }
}
