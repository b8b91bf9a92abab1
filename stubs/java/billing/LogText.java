// Stand-in for R8's outlined log-tag helper under a third renamed name: delegates to app.billing.HashCombiner.prefixed.
package billing;

public final class LogText {
    private LogText() {
    }

    public static String withLevel(core.LogLevel level, StringBuilder prefix) {
        return app.billing.HashCombiner.prefixed(level, prefix);
    }
}
