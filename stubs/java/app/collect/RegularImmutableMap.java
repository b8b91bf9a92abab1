// Stand-in for Guava's RegularImmutableMap (renamed): keys and values alternate in the array; the hash table is not needed for lookups here (entries are scanned in order).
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

    /** Guava's duplicate-key check: a later value for a key replaces the earlier one; the result is [table, count, error holder] when entries were dropped, else the table. */
    public static Object createHashTable(Object[] keysAndValues, int size, int tableSize, int keyOffset) {
        java.util.LinkedHashMap<Object, Object> seen = new java.util.LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            seen.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        if (seen.size() == size) {
            return new Object[0];
        }
        int i = 0;
        for (java.util.Map.Entry<Object, Object> entry : seen.entrySet()) {
            keysAndValues[i++] = entry.getKey();
            keysAndValues[i++] = entry.getValue();
        }
        return new Object[]{new Object[0], seen.size(), null};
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
