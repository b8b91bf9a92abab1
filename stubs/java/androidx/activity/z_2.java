// Stand-in for AndroidX Activity's EdgeToEdgeApi29 (shrunk name): as API 28, with contrast-enforced scrims and the system's bar contrast enforcement off.
package androidx.activity;

import android.view.View;
import android.view.Window;

public class z_2 extends y_2 {
    public z_2(int kind) {
        super(kind);
    }

    @Override
    public void x(n0_2 statusBarStyle, n0_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        c(window, view);
        window.setStatusBarColor(statusBarStyle.b(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.b(navigationBarIsDark));
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
        d(window, view, !statusBarIsDark, !navigationBarIsDark);
    }
}
