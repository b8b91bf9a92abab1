// Stand-in for R8's outlined string/hash helpers (renamed): the fragments shared by decompiled data classes' hashCode and toString; the hash step delegates to app.billing.HashCombiner.
package r;

public final class TextFormat {
    private TextFormat() {
    }

    /** One data-class hash step: (hash + value.hashCode()) * multiplier. */
    public static int d(int hash, String value, int multiplier) {
        return app.billing.HashCombiner.combine(value.hashCode(), hash, multiplier);
    }

    /** Starts a data-class toString: the five pieces appended in order. */
    public static StringBuilder h(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
