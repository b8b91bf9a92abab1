// Stand-in for RevenueCat's log helpers (shrunk name): a_5 is the one sink of logging.BillingLogs; g logs an error.
package u7;

public final class f0_2 {
    public static final k7.p0_2 a_5 = logging.BillingLogs.SINK;

    private f0_2() {
    }

    public static void g(k7.d2_2 error) {
        logging.BillingLogs.logError(error);
    }
}
