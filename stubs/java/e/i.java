// Stand-in for AndroidX's IntentSenderRequest (shrunk name): a the sender, b its fill-in intent, c the flags mask, d the flag values.
package e;

import android.content.Intent;
import android.content.IntentSender;

public final class i {
    public final IntentSender a;
    public final Intent b;
    public final int c;
    public final int d;

    public i(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.a = intentSender;
        this.b = fillInIntent;
        this.c = flagsMask;
        this.d = flagsValues;
    }
}
