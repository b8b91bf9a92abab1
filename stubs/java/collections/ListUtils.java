// Stand-in for Kotlin's kotlin.collections.CollectionsKt (renamed): each member delegates to the stdlib.
package collections;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first((List<?>) list);
    }

    public static Object last(List list) {
        return kotlin.collections.CollectionsKt.last((List<?>) list);
    }
}
