// Stand-in for Kotlin's kotlin.collections.CollectionsKt (renamed, shrunk package): sortedWith delegates to the stdlib.
package q9;

import java.util.Comparator;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }
}
