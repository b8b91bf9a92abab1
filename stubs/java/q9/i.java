// Stand-in for Kotlin's kotlin.collections.CollectionsKt (shrunk name): L is listOf(vararg).
package q9;

import java.util.List;

public final class i {
    private i() {
    }

    public static <T> List<T> L(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
