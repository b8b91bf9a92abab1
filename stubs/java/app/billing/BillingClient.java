// Stand-in for Play Billing's BillingClientImpl (renamed): a client bound at once to the stand-in Play Billing service (play_billing.a_2), which answers unpaid; no purchase is ever owned here, so acknowledge answers ITEM_NOT_OWNED.
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import billingconfig.BillingConfigListener;

public class BillingClient extends BillingConnector {
    public final Object serviceLock = new Object();
    public com.google.android.gms.internal.play_billing.c_2 billingService;
    public final Context context;
    public final String libraryVersion = "7.1.1";
    public final String clientTag = null;
    public final long sessionId = System.nanoTime();
    public final PurchaseUpdateHandler logger = new PurchaseUpdateHandler();
    public final int responseContext = 0;
    public boolean billingConfigSupported = true;

    public BillingClient(Context context) {
        this.context = context;
        this.billingService = new com.google.android.gms.internal.play_billing.a_2();
    }

    public boolean isReady() {
        synchronized (serviceLock) {
            return billingService != null;
        }
    }

    public void endConnection() {
        synchronized (serviceLock) {
            billingService = null;
        }
    }

    public void logFailure(int reason, int operation, BillingResult result) {
        logger.report(reason, operation, result);
    }

    public void reportFlowFailure(int responseCode, int reason, Exception exception) {
        logFailure(reason, 2, responseCode == -1 ? BillingResponseCode.SERVICE_DISCONNECTED : BillingResponseCode.ERROR);
    }

    public void reportBillingConfigFailure(BillingConfigListener listener, BillingResult result, int reason, Exception exception) {
        logFailure(reason, 13, result);
        listener.onBillingConfigResponse(result, null);
    }

    /** Acknowledges a purchase token; with no purchase owned the answer is ITEM_NOT_OWNED. */
    public BillingResult acknowledge(String purchaseToken) {
        return isReady() ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.SERVICE_DISCONNECTED;
    }

    /** Whether a feature is supported: every feature is, while connected. */
    public BillingResult queryProducts(String feature) {
        return isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
    }

    /** launchBillingFlow: asks the service for a buy intent; its answer code is the result. */
    @Override
    public a4.k_2 e(Activity activity, RequestState params) {
        if (!isReady()) {
            logFailure(2, 2, BillingResponseCode.SERVICE_DISCONNECTED);
            return BillingResponseCode.SERVICE_DISCONNECTED;
        }
        Bundle answer = (Bundle) new BillingServiceCall(this, 17, null, "inapp", params, new Bundle()).call();
        int responseCode = answer.getInt("RESPONSE_CODE", 6);
        if (responseCode == 0) {
            return BillingResponseCode.OK;
        }
        BillingResult result = new BillingResult(responseCode, answer.getString("DEBUG_MESSAGE", ""));
        logFailure(23, 2, result);
        return result;
    }
}
