// Stand-in for core-splashscreen's SplashScreenViewProvider (renamed): impl is the API 31 view implementation over the activity.
package app.splash;

import android.app.Activity;

public final class SplashViewWrapper {
    public final Object impl;

    public SplashViewWrapper(Activity activity) {
        this.impl = new SplashViewImpl31(activity);
    }
}
