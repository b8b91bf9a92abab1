// Stand-in for RevenueCat's log helpers under another renamed name: handler's w and v write to logging.BillingLogs' sink.
package app.logging;

public final class BillingLogs {
    public static final Handler handler = new Handler();

    private BillingLogs() {
    }

    public static final class Handler {
        public void w(String message, Throwable throwable) {
            logging.BillingLogs.SINK.warn("[Purchases] - WARN", throwable == null ? message : message + " " + throwable);
        }

        public void v(String tag, String message) {
            logging.BillingLogs.SINK.verbose(tag, message);
        }
    }
}
