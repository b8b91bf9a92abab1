// Stand-in for R8's outlined log-tag helper (renamed): delegates to app.billing.HashCombiner.prefixed.
package app.billing;

public final class LogText {
    private LogText() {
    }

    public static String withLevel(core.LogLevel level, StringBuilder prefix) {
        return HashCombiner.prefixed(level, prefix);
    }
}
