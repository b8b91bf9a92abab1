// Stand-in for RevenueCat's LogLevel under a second renamed name: an interface over the one enum purchases.LogLevel, whose constants these are.
package core;

public interface LogLevel {
    LogLevel DEBUG = purchases.LogLevel.DEBUG;
    LogLevel INFO = purchases.LogLevel.INFO;
    LogLevel WARN = purchases.LogLevel.WARN;

    int compareTo(LogLevel other);

    String name();
}
