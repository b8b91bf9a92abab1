// Stand-in for RevenueCat's lazy fixed log line (renamed): the intent's prefix parts, then that a connection retry is already scheduled.
package messages;

public class IntentMessage {
    public final int kind;
    public final logging.LogIntent intent;

    public IntentMessage(logging.LogIntent intent, int kind) {
        this.kind = kind;
        this.intent = intent;
    }

    public Object get() {
        return kotlin.collections.CollectionsKt.joinToString(intent.parts, "", "", "", -1, "...", null)
                + " BillingClient connection retry already scheduled.";
    }
}
