// Stand-in for a RevenueCat lazy log message (renamed): the intent's prefix parts, then the failure that interrupted the billing-support check.
package core;

public class ErrorWrapper {
    public final int kind;
    public final store.BillingErrorCode intent;
    public final Throwable error;

    public ErrorWrapper(store.BillingErrorCode intent, Throwable error, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.error = error;
    }

    public Object message() {
        return kotlin.collections.CollectionsKt.joinToString(intent.prefixParts(), "", "", "", -1, "...", null)
                + " Error checking billing support: " + error.getMessage();
    }
}
