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
}
