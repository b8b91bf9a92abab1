// Stand-in for Kotlin's Pair (renamed): a key and its value, as the map builders of collections.MapUtils take them.
package tuples;

public class KeyValuePair<K, V> {
    public final K first;
    public final V second;

    public KeyValuePair(K first, V second) {
        this.first = first;
        this.second = second;
    }
}
