// Stand-in for core-splashscreen's SplashScreen.OnExitAnimationListener (renamed): told when the splash screen leaves, with its view.
package app.splash;

public interface SplashExitCallback {
    void onSplashScreenExit(SplashViewWrapper splashScreenViewProvider);
}
