// Stand-in for Guava's ImmutableList as a type of its own (renamed): a read-only list over a Guava ImmutableList.
package immutable;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;

public final class ItemList extends AbstractList {
    public final ImmutableList items;

    public ItemList(ImmutableList items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }
}
