// Stand-in for Kotlin's kotlin.collections.CollectionsKt (shrunk name): N is collectionSizeOrDefault, the size of a Collection or the default.
package q9;

import java.util.Collection;

public final class j_2 {
    private j_2() {
    }

    public static int N(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
