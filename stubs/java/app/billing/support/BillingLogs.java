// Stand-in for RevenueCat's log helpers under another renamed name: logger is logging.BillingLogs' sink.
package app.billing.support;

public final class BillingLogs {
    public static final purchases.Logger2 logger = logging.BillingLogs.SINK;

    private BillingLogs() {
    }
}
