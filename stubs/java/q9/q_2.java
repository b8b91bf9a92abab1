// Stand-in for Kotlin's kotlin.collections.EmptyMap (shrunk name): a is the shared empty map.
package q9;

import java.util.Map;

public final class q_2 {
    public static final Map a = kotlin.collections.MapsKt.emptyMap();

    private q_2() {
    }
}
