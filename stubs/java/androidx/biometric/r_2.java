// Stand-in for an AndroidX biometric manager (shrunk name): built once over the application context, which it keeps in a.
package androidx.biometric;

import android.content.Context;

public final class r_2 {
    public final Context a;

    public r_2(Context context, short flags) {
        this.a = context;
    }
}
