// Stand-in for AppCompat's TintInfo (renamed): a tint list and mode.
package app.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintList {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
}
