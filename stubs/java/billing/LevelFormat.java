// Stand-in for R8's outlined log-tag helper under a second renamed name: delegates to app.billing.HashCombiner.prefixed.
package billing;

public final class LevelFormat {
    private LevelFormat() {
    }

    public static String withPrefix(purchases.LogLevel level, StringBuilder prefix) {
        return app.billing.HashCombiner.prefixed(level, prefix);
    }
}
