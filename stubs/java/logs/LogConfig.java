// Stand-in for RevenueCat's log configuration under a third renamed name: logLevel is the level of logging.LogConfig.
package logs;

public final class LogConfig {
    public static core.LogLevel logLevel = logging.LogConfig.minLevel;

    private LogConfig() {
    }
}
