// Stand-in for RevenueCat's log configuration (renamed): the one configured level (INFO); minLevel is the same value under its other type, and the other LogConfig names copy it.
package logging;

public final class LogConfig {
    public static purchases.LogLevel logLevel = purchases.LogLevel.INFO;
    public static core.LogLevel minLevel = logLevel;

    private LogConfig() {
    }
}
