// Stand-in for a shrunk-name class (z4.e_2) that here is the base of AndroidX Activity's EdgeToEdge implementations: x styles the system bars, b sets the display cutout mode (nothing below API 28).
package z4;

import android.view.View;
import android.view.Window;

import androidx.activity.n0_2;

public abstract class e_2 {
    /** setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark). */
    public abstract void x(n0_2 statusBarStyle, n0_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);

    /** adjustLayoutInDisplayCutoutMode(window). */
    public void b(Window window) {
    }
}
