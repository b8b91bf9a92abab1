// Stand-in for Guava's ImmutableList (renamed): copyOf hands on to Guava.
package collect;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

public final class FrozenList {
    private FrozenList() {
    }

    public static ImmutableList copyOf(Collection elements) {
        return ImmutableList.copyOf(elements);
    }
}
