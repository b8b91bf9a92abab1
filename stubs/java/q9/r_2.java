// Stand-in for Kotlin's kotlin.collections.EmptySet (shrunk name): a is the stdlib's empty set.
package q9;

import java.util.Set;

public final class r_2 {
    public static final Set a = kotlin.collections.SetsKt.emptySet();

    private r_2() {
    }
}
