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

    /** joinToString with its defaults: a null prefix, postfix or transform takes the stdlib default. */
    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Object transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString((Iterable<?>) items, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", (kotlin.jvm.functions.Function1) transform);
    }

    public static Object firstOrNull(List list) {
        return kotlin.collections.CollectionsKt.firstOrNull((List<?>) list);
    }

    /** getOrNull(index). */
    public static Object itemAt(int index, List list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
