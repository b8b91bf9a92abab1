// Stand-in for Kotlin's MapsKt under a third renamed name: of hands on to collections.MapUtils.fromPairs.
package collection;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map of(tuples.KeyValuePair[] pairs) {
        return collections.MapUtils.fromPairs(pairs);
    }
}
