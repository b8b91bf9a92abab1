// Stand-in for core-splashscreen's SplashScreenViewProvider.ViewImpl31 (renamed): the activity and the platform SplashScreenView the exit listener hands over.
package app.splash;

import android.app.Activity;
import android.window.SplashScreenView;

public final class SplashViewImpl31 {
    public final Activity activity;
    public SplashScreenView splashScreenView;

    public SplashViewImpl31(Activity activity) {
        this.activity = activity;
    }
}
