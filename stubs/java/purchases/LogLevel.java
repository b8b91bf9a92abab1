// Stand-in for RevenueCat's LogLevel (renamed): the one log-level enum; core.LogLevel, k7.r0_2 and app.purchases.LogLevel are its other names (interfaces it implements), so a level read under one name compares with the others.
package purchases;

public enum LogLevel implements core.LogLevel, k7.r0_2, app.purchases.LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN;

    @Override
    public int compareTo(core.LogLevel other) {
        return compareTo((LogLevel) other);
    }

    @Override
    public int compareTo(k7.r0_2 other) {
        return compareTo((LogLevel) other);
    }

    @Override
    public int compareTo(app.purchases.LogLevel other) {
        return compareTo((LogLevel) other);
    }
}
