// Stand-in for RevenueCat's log configuration under another renamed name: copies logging.LogConfig's level.
package network;

public final class LogConfig {
    public static purchases.LogLevel logLevel = logging.LogConfig.logLevel;

    private LogConfig() {
    }
}
