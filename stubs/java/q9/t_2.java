// Stand-in for Kotlin's kotlin.collections.MapsKt (shrunk name): n0 is build(builder), o0 getValue (throws when the key is missing).
package q9;

import java.util.Map;

public final class t_2 {
    private t_2() {
    }

    /** buildMap's build(): the builder, complete, is the map. */
    public static r9.f_2 n0(r9.f_2 builder) {
        return builder;
    }

    public static Object o0(Map map, Object key) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }

    /** mapOf(pairs). */
    public static Map r0(kotlin.Pair[] pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }

    /** linkedMapOf(pairs). */
    public static java.util.LinkedHashMap t0(kotlin.Pair[] pairs) {
        return kotlin.collections.MapsKt.linkedMapOf(pairs);
    }

    /** plus(map, other): a new map, the other's entries winning. */
    public static java.util.LinkedHashMap v0(Map map, Map other) {
        java.util.LinkedHashMap result = new java.util.LinkedHashMap(map);
        result.putAll(other);
        return result;
    }
}
