// Stand-in for RevenueCat's Play purchase conversion (renamed): a Play purchase's JSON read into a purchase record.
package conversion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import com.android.billingclient.api.Purchase;

import model.PurchaseRecord;
import model.PurchaseState;
import model.PurchaseType;

/**
 * Reads a Play purchase's JSON into a purchase record; offering, subscription option, replacement
 * mode and presented context are ignored here, unlike RevenueCat, which keeps them on the
 * transaction.
 */
public final class PurchaseConverters {
    private PurchaseConverters() {
    }

    public static PurchaseRecord toPurchaseRecord(Purchase purchase, core.ProductCategory type, Object offering,
            Object subscriptionOption, Object replacementMode, Object presentedContext) {
        PurchaseRecord record = new PurchaseRecord();
        List<String> productIds = new ArrayList<>();
        JSONArray ids = purchase.json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                productIds.add(ids.optString(i));
            }
        } else if (purchase.json.has("productId")) {
            productIds.add(purchase.json.optString("productId"));
        }
        record.productIds = productIds;
        record.type = type;
        record.orderId = purchase.json.has("orderId") ? purchase.json.optString("orderId") : null;
        record.purchaseToken = purchase.json.optString("purchaseToken", purchase.json.optString("token"));
        record.purchaseTime = purchase.json.optLong("purchaseTime");
        record.purchaseState = purchase.json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
        record.purchaseType = PurchaseType.GOOGLE_PURCHASE;
        record.originalJson = purchase.json;
        record.signature = purchase.signature;
        return record;
    }
}
