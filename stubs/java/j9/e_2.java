// Stand-in for a RevenueCat lazy log message (shrunk name): b() is the intent's prefix parts, then the message.
package j9;

public class e_2 {
    public final int kind;
    public final u7.c0_2 intent;
    public final String message;

    public e_2(u7.c0_2 intent, String message, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.message = message;
    }

    public Object b() {
        return kotlin.collections.CollectionsKt.joinToString(((logging.LogIntent) intent).parts, "", "", "", -1, "...", null) + " " + message;
    }
}
