// Stand-in for Kotlin's Pair under a second renamed name: a tuples.KeyValuePair.
package core;

public class KeyValuePair extends tuples.KeyValuePair<String, Object> {
    public KeyValuePair(String first, Object second) {
        super(first, second);
    }
}
