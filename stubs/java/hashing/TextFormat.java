// Stand-in for R8's outlined data-class hash helpers (renamed): one hash step, (hash + value's hash) * multiplier.
package hashing;

public final class TextFormat {
    private TextFormat() {
    }

    public static int combineHash(int hash, int multiplier, Object value) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static int combineStringHash(int hash, String value, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
