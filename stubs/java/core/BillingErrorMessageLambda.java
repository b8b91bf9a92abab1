// Stand-in for a RevenueCat lazy log message (renamed): the intent's prefix parts, then the billing flow's failed result.
package core;

public class BillingErrorMessageLambda {
    public final int kind;
    public final logging.BillingErrorCode intent;
    public final a4.k_2 result;

    public BillingErrorMessageLambda(logging.BillingErrorCode intent, a4.k_2 result, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.result = result;
    }

    public Object message() {
        return kotlin.collections.CollectionsKt.joinToString(((logging.LogIntent) intent).parts, "", "", "", -1, "...", null)
                + " Error launching billing flow: " + k9.b_2.g0(result);
    }
}
