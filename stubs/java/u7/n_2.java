// Stand-in for RevenueCat's log configuration (shrunk name): a is the level of logging.LogConfig.
package u7;

public final class n_2 {
    public static k7.r0_2 a = logging.LogConfig.logLevel;

    private n_2() {
    }
}
