// Stand-in for Play Billing's billing-config result receiver (renamed): turns the service's answer into a result and the config's country code for the listener.
package app.billing;

import android.os.Bundle;
import android.os.ResultReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import billingconfig.BillingConfigListener;

public class BillingConfigResultReceiver extends ResultReceiver {
    public final BillingConfigListener listener;
    public final PurchaseUpdateHandler logger;
    public final int responseContext;

    public BillingConfigResultReceiver(BillingConfigListener listener, PurchaseUpdateHandler logger, int responseContext) {
        super(null);
        this.listener = listener;
        this.logger = logger;
        this.responseContext = responseContext;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle answer) {
        if (answer == null) {
            logger.report(67, 13, BillingResponseCode.INTERNAL_ERROR);
            listener.onBillingConfigResponse(BillingResponseCode.INTERNAL_ERROR, null);
            return;
        }
        BillingResult result = new BillingResult(answer.getInt("RESPONSE_CODE", 6), answer.getString("DEBUG_MESSAGE", ""));
        if (result.responseCode != 0) {
            logger.report(23, 13, result);
            listener.onBillingConfigResponse(result, null);
            return;
        }
        try {
            // The listener gets the bare country code here, while Play Billing's listener receives
            // a BillingConfig object.
            listener.onBillingConfigResponse(result, new JSONObject(answer.getString("BILLING_CONFIG")).getString("countryCode"));
        } catch (JSONException | NullPointerException e) {
            logger.report(17, 13, BillingResponseCode.INTERNAL_ERROR);
            listener.onBillingConfigResponse(BillingResponseCode.INTERNAL_ERROR, null);
        }
    }
}
