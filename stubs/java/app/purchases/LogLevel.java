// Stand-in for RevenueCat's LogLevel under another renamed name: an interface over the one enum purchases.LogLevel, whose constants these are.
package app.purchases;

public interface LogLevel {
    LogLevel VERBOSE = purchases.LogLevel.VERBOSE;

    int compareTo(LogLevel other);
}
