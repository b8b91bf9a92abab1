// Stand-in for AndroidX Activity's EdgeToEdgeApi28 (shrunk name): as API 26, and content laid out into short-edge display cutouts.
package androidx.activity;

import android.view.Window;
import android.view.WindowManager;

public class y_2 extends x {
    public y_2(int kind) {
        super(kind);
    }

    @Override
    public void b(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
