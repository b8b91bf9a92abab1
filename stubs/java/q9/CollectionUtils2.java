// Stand-in for Kotlin's kotlin.collections.CollectionsKt (renamed, shrunk package): collectionSizeOrDefault, a collection's size or the default.
package q9;

import java.util.Collection;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
