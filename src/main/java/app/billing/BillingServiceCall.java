/*
 * Performs one remote billing request on the client's current service connection and returns the
 * service's Bundle. When that is not possible, it returns an error Bundle instead. Failures never
 * escape call(): each becomes a Bundle carrying a response code and, when available, exception
 * details.
 */
package app.billing;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;

import java.util.concurrent.Callable;

public final class BillingServiceCall
implements Callable {
    public final BillingClient client;
    public final int apiVersion;
    public final String sku;
    public final String type;
    public final Bundle extras;

    public BillingServiceCall(BillingClient client, int version, String sku, String type, RequestState requestState, Bundle extras) {
        this.client = client;
        this.apiVersion = version;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        BillingClient client = this.client;
        int version = this.apiVersion;
        String sku = this.sku;
        String type = this.type;
        Bundle extras = this.extras;
        BaseBundle bundle;
        try {
            com.google.android.gms.internal.play_billing.c_2 billingService;
            // The service reference is read under client.serviceLock, and the remote call is made
            // after releasing it, so the lock is not held across the call.
            synchronized (client.serviceLock) {
                billingService = client.billingService;
            }
            if (billingService == null) {
                // A missing connection yields an error bundle with code 107 rather than an
                // exception.
                return com.google.android.gms.internal.play_billing.t_2.c(107, BillingResponseCode.SERVICE_DISCONNECTED);
            }
            String packageName = client.context.getPackageName();
            return ((com.google.android.gms.internal.play_billing.a_2) billingService).N0(version, packageName, sku, type, extras);
        } catch (DeadObjectException deadObjectException) {
            BillingResult disconnected = BillingResponseCode.SERVICE_DISCONNECTED;
            String details = ExceptionDetails.describe(deadObjectException);
            bundle = com.google.android.gms.internal.play_billing.t_2.c(5, disconnected);
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        } catch (Exception exception) {
            BillingResult internalError = BillingResponseCode.INTERNAL_ERROR;
            String details = ExceptionDetails.describe(exception);
            bundle = com.google.android.gms.internal.play_billing.t_2.c(5, internalError);
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        }
        return bundle;
    }
}
