// Stand-in for Guava's ImmutableSet.chooseTableSize (renamed): a power of two with room for the entries.
package app.collect;

public final class HashTables {
    private HashTables() {
    }

    public static int tableSize(int size) {
        int table = Integer.highestOneBit(Math.max(size, 2) - 1) << 1;
        while (table * 0.7 < size) {
            table <<= 1;
        }
        return table;
    }
}
