// Stand-in for the Play Billing service (its binder proxy, shrunk name): answers in-process and unpaid: no in-app message (S0), no purchase (N0: BILLING_UNAVAILABLE) and the billing config of the device's country (R0).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.billing.BillingConfigResultReceiver;
import app.billing.BillingResponseCode;
import app.billing.PurchaseFlowCallback;

public class a_2 implements c_2 {
    /** In-app messages: none to show, so the subscription status is unchanged. */
    public void S0(String packageName, Bundle extras, PurchaseFlowCallback callback) throws RemoteException {
        Bundle answer = new Bundle();
        answer.putInt("IN_APP_MESSAGE_RESPONSE_CODE", 0);
        callback.a(answer);
    }

    /** A buy request: billing is unavailable, so nothing is bought. */
    public Bundle N0(int apiVersion, String packageName, String sku, String type, Bundle extras) throws RemoteException {
        return t_2.c(0, BillingResponseCode.BILLING_UNAVAILABLE);
    }

    /** The billing config: the device's country. */
    public void R0(String packageName, Bundle extras, BillingConfigResultReceiver receiver) throws RemoteException {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        try {
            answer.putString("BILLING_CONFIG", new JSONObject().put("countryCode", Locale.getDefault().getCountry()).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        receiver.send(0, answer);
    }
}
