// Stand-in for R8's outlined log-tag, hash and string helpers (shrunk name): r delegates to app.billing.HashCombiner.prefixed, D (one data-class hash step for an int) to HashCombiner.combine, o concatenates five strings (a data class's toString).
package a4;

public final class h0_2 {
    private h0_2() {
    }

    public static String r(k7.r0_2 level, StringBuilder prefix) {
        return app.billing.HashCombiner.prefixed((purchases.LogLevel) level, prefix);
    }

    /** (hash + Integer.hashCode(value)) * multiplier. */
    public static int D(int value, int hash, int multiplier) {
        return app.billing.HashCombiner.combine(value, hash, multiplier);
    }

    /** a + b + c + d + e. */
    public static String o(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
