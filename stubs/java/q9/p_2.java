// Stand-in for Kotlin's kotlin.collections.EmptyList (shrunk name): a is the stdlib's empty list.
package q9;

import java.util.List;

public final class p_2 {
    public static final List a = kotlin.collections.CollectionsKt.emptyList();

    private p_2() {
    }
}
