// Stand-in for core-splashscreen's Impl31 decor hierarchy listener (renamed): when the platform adds its SplashScreenView to the decor, records whether the decor fits the system windows and stops listening.
package app.splash;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import org.apache.cordova.CordovaActivity;

public final class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final SplashViewProvider provider;
    public final CordovaActivity activity;

    public HierarchyListener(SplashViewProvider provider, CordovaActivity activity) {
        this.provider = provider;
        this.activity = activity;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof SplashScreenView) {
            WindowInsets insets = new WindowInsets.Builder().build();
            Rect outLocalInsets = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            boolean consumed = insets == child.getRootView().computeSystemWindowInsets(insets, outLocalInsets)
                    && outLocalInsets.isEmpty();
            provider.setDecorFitsSystemWindows(!consumed);
            ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
