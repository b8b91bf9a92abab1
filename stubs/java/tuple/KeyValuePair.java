// Stand-in for Kotlin's Pair under a third renamed name: a tuples.KeyValuePair.
package tuple;

public class KeyValuePair extends tuples.KeyValuePair<String, Object> {
    public KeyValuePair(String first, Object second) {
        super(first, second);
    }
}
