// Stand-in for R8's outlined debug-log call (renamed): logs message at DEBUG under the level's tag, through app.billing.HashCombiner.prefixed.
package app.billing;

public final class LogHelper {
    private LogHelper() {
    }

    public static void log(purchases.LogLevel level, StringBuilder prefix, purchases.Logger2 logger, String message) {
        logger.debug(HashCombiner.prefixed(level, prefix), message);
    }
}
