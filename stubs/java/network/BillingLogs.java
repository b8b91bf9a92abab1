// Stand-in for RevenueCat's log helpers under another renamed name: logHandler is logging.BillingLogs' sink, logError logs there.
package network;

public final class BillingLogs {
    public static final purchases.Logger2 logHandler = logging.BillingLogs.SINK;

    private BillingLogs() {
    }

    public static void logError(purchases.PurchaseResult error) {
        logging.BillingLogs.logError(error);
    }
}
