// Stand-in for RevenueCat's lazy billing-setup warning (renamed): the intent's prefix parts, then the failed setup's result.
package purchases;

public class MessageSupplier {
    public final int kind;
    public final logging.LogIntent intent;
    public final app.billing.BillingResult result;

    public MessageSupplier(logging.LogIntent intent, app.billing.BillingResult result, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.result = result;
    }

    public Object get() {
        return kotlin.collections.CollectionsKt.joinToString(intent.parts, "", "", "", -1, "...", null)
                + " Billing Service Setup finished with error: " + k9.b_2.g0(result);
    }
}
