// Stand-in for AndroidX Activity's EdgeToEdgeApi23 (shrunk name, used below API 26): decor drawn behind the bars, scrim colours, light status bar flag.
package androidx.activity;

import android.view.View;
import android.view.Window;

public class w_2 extends z4.e_2 {
    public final int a;

    public w_2(int kind) {
        this.a = kind;
    }

    @Override
    public void x(n0_2 statusBarStyle, n0_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        x.c(window, view);
        window.setStatusBarColor(statusBarStyle.a(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.b);
        x.d(window, view, !statusBarIsDark, false);
    }
}
