// Stand-in for RevenueCat's lazy fixed log line under a second renamed name: the intent's prefix parts, then that the purchase history came back empty.
package notices;

public class BillingMessage {
    public final int kind;
    public final store.BillingErrorCode intent;

    public BillingMessage(store.BillingErrorCode intent, int kind) {
        this.kind = kind;
        this.intent = intent;
    }

    public Object invoke() {
        return kotlin.collections.CollectionsKt.joinToString(intent.prefixParts(), "", "", "", -1, "...", null)
                + " Purchase history is empty.";
    }
}
