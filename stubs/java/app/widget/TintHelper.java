// Stand-in for AppCompat's ResourceManagerInternal.tintDrawable (renamed): applies a TintInfo to a drawable.
package app.widget;

import android.graphics.drawable.Drawable;

public final class TintHelper {
    private TintHelper() {
    }

    public static void applyTintList(Drawable drawable, TintList tint, int[] state) {
        drawable.setTintList(tint.tintList);
        if (tint.tintMode != null) {
            drawable.setTintMode(tint.tintMode);
        }
    }
}
