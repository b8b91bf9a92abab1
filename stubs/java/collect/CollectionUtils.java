// Stand-in for Kotlin's collectionSizeOrDefault (renamed): a collection's size, else the default.
package collect;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int withCapacity(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
