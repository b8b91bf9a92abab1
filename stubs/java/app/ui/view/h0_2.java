// Stand-in for AndroidX's ViewCompat (shrunk name): e(view) is its z (elevation plus translationZ).
package app.ui.view;

import android.view.View;

public final class h0_2 {
    private h0_2() {
    }

    public static float e(View view) {
        return view.getZ();
    }
}
