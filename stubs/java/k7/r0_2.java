// Stand-in for RevenueCat's LogLevel (shrunk name): an interface over the one enum purchases.LogLevel, whose constants these are.
package k7;

public interface r0_2 {
    r0_2 VERBOSE = purchases.LogLevel.VERBOSE;
    r0_2 DEBUG = purchases.LogLevel.DEBUG;
    r0_2 INFO = purchases.LogLevel.INFO;
    r0_2 WARN = purchases.LogLevel.WARN;

    int compareTo(r0_2 other);

    String name();

    /** name() as Kotlin's name property. */
    default String getName() {
        return name();
    }
}
