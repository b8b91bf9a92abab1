// Stand-in for Kotlin's CollectionsKt (shrunk name, another part): O is addAll, delegating to the stdlib.
package q9;

import java.util.Collection;

public final class n_2 {
    private n_2() {
    }

    public static boolean O(Collection collection, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
