// Stand-in for RevenueCat's lazy billing-connection log lines (renamed): the intent's prefix parts, then setup finished (kind 1) or the retry backoff (kind 2).
package store;

public class SessionLogMessage {
    public final int kind;
    public final logging.LogIntent intent;
    public final PurchaseSession session;

    public SessionLogMessage(logging.LogIntent intent, PurchaseSession session, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.session = session;
    }

    public Object get() {
        String text = kind == 1 ? "Billing Service Setup finished."
                : "Retrying BillingClient connection after backoff of " + session.retryDelay + " milliseconds.";
        return kotlin.collections.CollectionsKt.joinToString(intent.parts, "", "", "", -1, "...", null) + " " + text;
    }
}
