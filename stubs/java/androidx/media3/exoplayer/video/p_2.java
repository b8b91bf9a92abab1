// Stand-in for a shrunk merged class: core-splashscreen's SplashScreen.Impl (b the activity, f the keep-on-screen condition; a installs the post-splash theme, e sets the condition, f hands the exit straight to the listener) and, as a Media3 internal, the holder of field c.
package androidx.media3.exoplayer.video;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

public class p_2 {
    public final Activity b;
    public Object c;
    public org.apache.cordova.b_2 f;

    public p_2(Activity activity) {
        this.b = activity;
    }

    /** install: applies the post-splash theme. */
    public void a() {
        g(b.getTheme(), new TypedValue());
    }

    /** setKeepOnScreenCondition. */
    public void e(org.apache.cordova.b_2 condition) {
        this.f = condition;
    }

    /** setOnExitAnimationListener: with no splash view drawn before API 31, the exit comes at once. */
    public void f(app.splash.SplashExitCallback listener) {
        listener.onSplashScreenExit(new app.splash.SplashViewWrapper(b));
    }

    /** Sets the theme the attribute postSplashScreenTheme names, when the current theme names one. */
    public final void g(Resources.Theme theme, TypedValue typedValue) {
        int attr = b.getResources().getIdentifier("postSplashScreenTheme", "attr", b.getPackageName());
        if (attr != 0 && theme.resolveAttribute(attr, typedValue, true) && typedValue.resourceId != 0) {
            b.setTheme(typedValue.resourceId);
        }
    }
}
