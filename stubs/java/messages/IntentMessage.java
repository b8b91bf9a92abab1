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
        return collections.ListUtils.joinToString(intent.parts, "", null, null, null, 62)
                + " BillingClient connection retry already scheduled.";
    }
}
