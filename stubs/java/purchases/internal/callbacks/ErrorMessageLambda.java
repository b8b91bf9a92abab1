// Stand-in for a RevenueCat lazy log message (renamed): the intent's prefix parts, then the error.
package purchases.internal.callbacks;

public class ErrorMessageLambda {
    public final int kind;
    public final logging.BillingErrorCode intent;
    public final core.PurchaseResult error;

    public ErrorMessageLambda(logging.BillingErrorCode intent, core.PurchaseResult error, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.error = error;
    }

    public Object message() {
        return kotlin.collections.CollectionsKt.joinToString(((logging.LogIntent) intent).parts, "", "", "", -1, "...", null) + " " + error;
    }
}
