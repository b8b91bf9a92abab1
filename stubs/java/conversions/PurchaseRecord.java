// Stand-in for RevenueCat's StoreTransaction made from a Play purchase (renamed): the purchase and its product type.
package conversions;

import com.android.billingclient.api.Purchase;

public final class PurchaseRecord {
    public final Purchase purchase;
    public final Object productType;

    public PurchaseRecord(Purchase purchase, Object productType) {
        this.purchase = purchase;
        this.productType = productType;
    }

    public static PurchaseRecord create(Purchase purchase, Object productType, Object offeringContext, Object subscriptionOptionId, Object subscriptionOption, Object replacementMode) {
        return new PurchaseRecord(purchase, productType);
    }
}
