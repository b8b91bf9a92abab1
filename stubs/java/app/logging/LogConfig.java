// Stand-in for RevenueCat's log configuration under another renamed name: copies logging.LogConfig's level.
package app.logging;

public final class LogConfig {
    public static app.purchases.LogLevel logLevel = logging.LogConfig.logLevel;

    private LogConfig() {
    }
}
