// Stand-in for Kotlin's kotlin.collections.EmptyList under another renamed name: the same shared empty list as collections.EmptyList.
package lists;

import java.util.List;

public final class EmptyList {
    public static final List INSTANCE = collections.EmptyList.INSTANCE;

    private EmptyList() {
    }
}
