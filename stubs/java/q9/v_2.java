// Stand-in for Kotlin's kotlin.collections.SetsKt (shrunk name): E0 is setOf(vararg), delegating to the stdlib.
package q9;

import java.util.Set;

public final class v_2 {
    private v_2() {
    }

    public static Set E0(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
