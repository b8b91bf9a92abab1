// Stand-in for Amazon IAP's PurchasingService (the Amazon Appstore): records the registered listener and the fulfillments, and answers nothing, so no purchase is ever made.
package com.amazon.device.iap;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import com.amazon.device.iap.model.FulfillmentResult;

public final class PurchasingService {
    public static PurchasingListener listener;
    public static final Map<String, FulfillmentResult> fulfillments = new LinkedHashMap<>();

    private PurchasingService() {
    }

    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
        fulfillments.put(receiptId, result);
    }
}
