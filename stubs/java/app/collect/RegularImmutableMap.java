// Stand-in for Guava's RegularImmutableMap (renamed): keys and values alternate in the array; lookups scan the entries in order (the hash table only marks the build).
package app.collect;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class RegularImmutableMap extends ImmutableMap {
    public static final RegularImmutableMap EMPTY = new RegularImmutableMap(null, new Object[0], 0);
    public final Object hashTable;
    public final Object[] alternatingKeysAndValues;
    public final int size;

    public RegularImmutableMap(Object hashTable, Object[] alternatingKeysAndValues, int size) {
        this.hashTable = hashTable;
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    /** Guava's hash-table build with its duplicate-key check: the table, or [table, count, error holder] when a key repeats (build then throws). */
    public static Object createHashTable(Object[] keysAndValues, int size, int tableSize, int keyOffset) {
        java.util.Set<Object> seen = new java.util.HashSet<>();
        for (int i = 0; i < size; i++) {
            Object key = keysAndValues[2 * i + keyOffset];
            if (!seen.add(key)) {
                return new Object[]{new int[tableSize], size, new ThrowableHolder(String.valueOf(key))};
            }
        }
        return new int[tableSize];
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        Set<Entry<Object, Object>> entries = new LinkedHashSet<>();
        for (int i = 0; i < this.size; i++) {
            entries.add(new AbstractMap.SimpleImmutableEntry<>(this.alternatingKeysAndValues[2 * i], this.alternatingKeysAndValues[2 * i + 1]));
        }
        return java.util.Collections.unmodifiableSet(entries);
    }
}
