// Stand-in for R8's outlined log-tag helper (shrunk name): r delegates to app.billing.HashCombiner.prefixed.
package a4;

public final class h0_2 {
    private h0_2() {
    }

    public static String r(k7.r0_2 level, StringBuilder prefix) {
        return app.billing.HashCombiner.prefixed((purchases.LogLevel) level, prefix);
    }
}
