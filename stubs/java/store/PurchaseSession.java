// Stand-in for RevenueCat's Play billing connection state (renamed): the connection, the retry backoff and the failure that ended setup; a scheduled retry clears the retrying flag on the main thread after its delay.
package store;

import android.os.Handler;
import android.os.Looper;

public class PurchaseSession {
    public purchases.ServiceConnection serviceConnection;
    public long retryDelay = 1000L;
    public boolean retrying;
    public support.DiagnosticsTracker callback;
    public app.billing.BillingClient billingClient;
    public core.PurchaseResult failure;

    public void fail(core.PurchaseResult error) {
        failure = error;
    }

    public void reset() {
        failure = null;
        retrying = false;
    }

    public void scheduleRetry(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> retrying = false, delayMillis);
    }
}
