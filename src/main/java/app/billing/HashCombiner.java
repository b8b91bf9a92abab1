/*
 * Static helpers outlined by the shrinker out of many classes' generated hashCode/toString code,
 * shared by the whole tree.
 */
package app.billing;

public final class HashCombiner {
    private HashCombiner() {
    }

    // One data-class hash step: (hash + Integer.hashCode(field)) * multiplier, the caller having
    // already multiplied the previous hash by 31.
    public static int combine(int field, int hash, int multiplier) {
        return (Integer.hashCode(field) + hash) * multiplier;
    }

    // Appends the last field of a data-class toString and its closing text, and returns the text.
    public static String appendAndClose(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
