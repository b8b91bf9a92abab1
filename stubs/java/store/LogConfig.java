// Stand-in for RevenueCat's log configuration under a second renamed name: level is the level of logging.LogConfig.
package store;

public final class LogConfig {
    public static core.LogLevel level = logging.LogConfig.minLevel;

    private LogConfig() {
    }
}
