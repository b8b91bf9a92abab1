// Stand-in for RevenueCat's lazy purchase log line (renamed): the intent's prefix parts, then the purchase it is about.
package messages;

public class PurchaseMessage {
    public final int kind;
    public final store.BillingErrorCode intent;
    public final com.android.billingclient.api.Purchase purchase;

    public PurchaseMessage(store.BillingErrorCode intent, com.android.billingclient.api.Purchase purchase, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.purchase = purchase;
    }

    public Object invoke() {
        return kotlin.collections.CollectionsKt.joinToString(intent.prefixParts(), "", "", "", -1, "...", null)
                + " Purchase history record: " + purchase;
    }
}
