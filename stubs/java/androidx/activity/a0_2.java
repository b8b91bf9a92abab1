// Stand-in for AndroidX Activity's EdgeToEdgeApi30 (shrunk name): as API 29, and content laid out into every display cutout.
package androidx.activity;

import android.view.Window;
import android.view.WindowManager;

public class a0_2 extends z_2 {
    public a0_2(int kind) {
        super(kind);
    }

    @Override
    public void b(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
