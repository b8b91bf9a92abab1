/*
 * Starts a purchase flow on the client's current service connection, passing results to a
 * BillingResultReceiver through a PurchaseFlowCallback. call() always returns null. Outcomes
 * arrive through the callback or through reportFlowFailure.
 */
package app.billing;

import android.app.Activity;
import android.os.Bundle;
import android.os.DeadObjectException;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class LaunchFlowCall
implements Callable {
    public final Activity activity;
    public final BillingResultReceiver listener;
    public final Bundle extras;
    public final BillingClient client;

    public LaunchFlowCall(BillingClient client, Bundle bundle, Activity activity, BillingResultReceiver billingResultReceiver) {
        this.client = client;
        this.extras = bundle;
        this.activity = activity;
        this.listener = billingResultReceiver;
    }

    @Override
    public final Object call() {
        BillingClient client = this.client;
        Bundle extras = this.extras;
        Activity activity = this.activity;
        BillingResultReceiver billingResultReceiver = this.listener;
        try {
            com.google.android.gms.internal.play_billing.c_2 billingService;
            // The reference is copied under the lock and used after it; a null reference fails
            // with -1 and code 107.
            synchronized (client.serviceLock) {
                billingService = client.billingService;
            }
            if (billingService == null) {
                client.reportFlowFailure(-1, 107, null);
                return null;
            }
            String packageName = client.context.getPackageName();
            // The activity is held weakly, so the pending flow does not keep it from being garbage
            // collected.
            PurchaseFlowCallback callback = new PurchaseFlowCallback(new WeakReference<Activity>(activity), billingResultReceiver);
            ((com.google.android.gms.internal.play_billing.a_2) billingService).S0(packageName, extras, callback);
            return null;
        }
        catch (DeadObjectException deadObjectException) {
            // A dead service reports -1 and other exceptions report 6, both with code 106.
            client.reportFlowFailure(-1, 106, deadObjectException);
        }
        catch (Exception exception) {
            client.reportFlowFailure(6, 106, exception);
        }
        return null;
    }
}
