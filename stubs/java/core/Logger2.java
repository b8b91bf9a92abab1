// Stand-in for RevenueCat's LogHandler (renamed): the log sink's four levels; logging.BillingLogs holds the one implementation.
package core;

public interface Logger2 {
    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void error(String message, Throwable throwable);
}
