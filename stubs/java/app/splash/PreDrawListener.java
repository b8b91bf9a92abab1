// Stand-in for core-splashscreen's Impl31 pre-draw listener (renamed): holds the content's drawing while the provider's keep-on-screen condition (field f) says so, then removes itself.
package app.splash;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SplashViewProvider provider;
    public final View content;
    public final int kind;

    public PreDrawListener(SplashViewProvider provider, View content, int kind) {
        this.provider = provider;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public boolean onPreDraw() {
        org.apache.cordova.b_2 condition = provider.f;
        if (condition != null && condition.c()) {
            return false;
        }
        content.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
