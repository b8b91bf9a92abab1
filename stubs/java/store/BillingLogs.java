// Stand-in for RevenueCat's log helpers under a second renamed name: logger is the one sink of logging.BillingLogs.
package store;

public final class BillingLogs {
    public static final core.Logger2 logger = logging.BillingLogs.logger;

    private BillingLogs() {
    }
}
