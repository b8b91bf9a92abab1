// Stand-in for Guava's ImmutableList as a type of its own (renamed): a b6.i0_2 (Guava's ImmutableList under its shrunk name).
package immutable;

import com.google.common.collect.ImmutableList;

public final class ItemList extends b6.i0_2 {
    public ItemList(ImmutableList items) {
        super(items);
    }
}
