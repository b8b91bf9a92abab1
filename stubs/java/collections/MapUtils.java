// Stand-in for Kotlin's MapsKt (renamed): map builders over tuples.KeyValuePair, in insertion order.
package collections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import tuples.KeyValuePair;

public final class MapUtils {
    private MapUtils() {
    }

    /** mapOf(pair): a one-entry map. */
    public static Map mapOf(KeyValuePair pair) {
        return Collections.singletonMap(pair.first, pair.second);
    }

    /** mapOf(pairs...): the pairs in order. */
    public static Map fromPairs(KeyValuePair[] pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** toMutableMap: a copy that keeps the order. */
    public static LinkedHashMap copyOf(Map map) {
        return new LinkedHashMap(map);
    }
}
