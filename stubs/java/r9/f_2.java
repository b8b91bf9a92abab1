// Stand-in for Kotlin's kotlin.collections.builders.MapBuilder (shrunk name): an insertion-ordered map that buildMap fills.
package r9;

import java.util.LinkedHashMap;

public final class f_2 extends LinkedHashMap {
    public f_2(int initialCapacity) {
        super(initialCapacity);
    }
}
