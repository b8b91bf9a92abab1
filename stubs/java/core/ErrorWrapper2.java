// Stand-in for a RevenueCat lazy log message (renamed): the intent's prefix parts, then a billing answer that came after the first one (kind 6: purchase history; other kinds: billing setup); invoke() is message() under its other name.
package core;

public class ErrorWrapper2 {
    public final int kind;
    public final store.BillingErrorCode intent;
    public final app.billing.BillingResult result;

    public ErrorWrapper2(store.BillingErrorCode intent, app.billing.BillingResult result, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.result = result;
    }

    public Object message() {
        String what = kind == 6 ? "Purchase history query" : "Billing setup";
        return kotlin.collections.CollectionsKt.joinToString(intent.prefixParts(), "", "", "", -1, "...", null)
                + " " + what + " already answered; this answer is ignored: " + result;
    }

    public Object invoke() {
        return message();
    }
}
