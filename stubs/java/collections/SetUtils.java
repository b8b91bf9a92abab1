// Stand-in for Kotlin's SetsKt (renamed): subtract is minus, delegating to the stdlib.
package collections;

import java.util.Set;

public final class SetUtils {
    private SetUtils() {
    }

    public static Set subtract(Set set, Set elements) {
        return kotlin.collections.SetsKt.minus((Set<Object>) set, (Iterable<Object>) elements);
    }
}
