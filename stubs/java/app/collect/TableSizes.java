// Stand-in for Guava's ImmutableCollection.Builder.expandedCapacity (renamed): grows an array's capacity by half again, at least to the size needed.
package app.collect;

public final class TableSizes {
    private TableSizes() {
    }

    public static int grow(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
