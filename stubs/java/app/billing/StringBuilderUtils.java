// Stand-in for R8's outlined toString tail (renamed): delegates to app.billing.HashCombiner.appendAndClose.
package app.billing;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendWithSuffix(StringBuilder sb, String value, char suffix) {
        return HashCombiner.appendAndClose(sb, value, suffix);
    }
}
