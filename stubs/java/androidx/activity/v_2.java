// Stand-in for AndroidX Activity's EdgeToEdge file class (shrunk name): a is the default light scrim colour.
package androidx.activity;

import android.graphics.Color;

public final class v_2 {
    public static final int a = Color.argb(0xe6, 0xff, 0xff, 0xff);

    private v_2() {
    }
}
