// Stand-in for Guava's ImmutableList.Builder (renamed): hands on to Guava's builder.
package immutable;

import com.google.common.collect.ImmutableList;

public final class ListBuilder {
    public final ImmutableList.Builder builder = ImmutableList.builder();

    public ListBuilder add(Object element) {
        this.builder.add(element);
        return this;
    }

    public ItemList build() {
        return new ItemList(this.builder.build());
    }
}
