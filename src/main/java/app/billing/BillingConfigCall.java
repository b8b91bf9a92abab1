/*
 * Requests the billing configuration from the service and always answers the listener. The answer
 * comes either at once as a failure or later through a BillingConfigResultReceiver. Checks run in
 * order: client readiness, feature support, then a non-null service reference, and each failure
 * logs its own code. call() returns null in every case, so results travel only through the
 * listener.
 */
package app.billing;

import android.os.Bundle;
import android.os.DeadObjectException;

import billingconfig.BillingConfigListener;

import java.util.concurrent.Callable;

public final class BillingConfigCall
implements Callable {
    public final BillingConfigListener listener;
    public final BillingClient client;

    public BillingConfigCall(BillingClient client, BillingConfigListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        BillingClient client = this.client;
        BillingConfigListener listener = this.listener;
        // Throws NullPointerException before any work if the client is null.
        client.getClass();
        try {
            if (!client.isReady()) {
                com.google.android.gms.internal.play_billing.t_2.h("BillingClient", "Service disconnected.");
                BillingResult result = BillingResponseCode.SERVICE_DISCONNECTED;
                client.logFailure(2, 13, result);
                listener.onBillingConfigResponse(result, null);
                return null;
            }
            // Reached only for a ready client; an unsupported feature answers with
            // FEATURE_NOT_SUPPORTED and a null config.
            if (!client.billingConfigSupported) {
                com.google.android.gms.internal.play_billing.t_2.h("BillingClient",
                        "Current client doesn't support get billing config.");
                BillingResult result = BillingResponseCode.FEATURE_NOT_SUPPORTED;
                client.logFailure(32, 13, result);
                listener.onBillingConfigResponse(result, null);
                return null;
            }
            com.google.android.gms.internal.play_billing.c_2 billingService;
            // The reference is read under the lock and checked for null separately from isReady; a
            // null reference fails with code 107.
            synchronized (client.serviceLock) {
                billingService = client.billingService;
            }
            if (billingService == null) {
                client.reportBillingConfigFailure(listener, BillingResponseCode.SERVICE_DISCONNECTED, 107, null);
                return null;
            }
            String packageName = client.context.getPackageName();
            String version = client.libraryVersion;
            String tag = client.clientTag;
            long sessionId = client.sessionId;
            Bundle bundle = new Bundle();
            // The bundle carries library version, client tag and session id. The listener gets its
            // answer through the receiver, not through call()'s return value.
            com.google.android.gms.internal.play_billing.t_2.b(bundle, version, tag, sessionId);
            BillingConfigResultReceiver receiver = new BillingConfigResultReceiver(listener, client.logger, client.responseContext);
            ((com.google.android.gms.internal.play_billing.a_2) billingService).R0(packageName, bundle, receiver);
            return null;
        } catch (DeadObjectException deadObjectException) {
            client.reportBillingConfigFailure(listener, BillingResponseCode.SERVICE_DISCONNECTED, 62, deadObjectException);
        } catch (Exception exception) {
            client.reportBillingConfigFailure(listener, BillingResponseCode.INTERNAL_ERROR, 62, exception);
        }
        return null;
    }
}
