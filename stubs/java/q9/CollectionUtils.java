// Stand-in for Kotlin's kotlin.collections.CollectionsKt (renamed, shrunk package): listOf delegates to the stdlib.
package q9;

import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
