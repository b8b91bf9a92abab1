/*
 * Forwards the platform splash screen's exit (API 31 and up) to a SplashExitCallback. Below API 33
 * it first reapplies the theme's bar colors, bar-background flag and light bars to the window,
 * removes the decor hierarchy listener that SplashViewProvider installed, and restores that
 * provider's decorFitsSystemWindows. Then it wraps the SplashScreenView and passes it on.
 */
package app.splash

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import android.window.SplashScreen
import android.window.SplashScreenView
import androidx.annotation.RequiresApi
import app.billing.support.BillingUtils
import org.apache.cordova.CordovaActivity

@RequiresApi(31)
class SplashExitListener(val provider: SplashViewProvider, val listener: SplashExitCallback) :
        SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(splashScreenView: SplashScreenView) {
        val activity = provider.b as CordovaActivity
        // Before API 33 the theme's system bar settings are restored by hand.
        if (Build.VERSION.SDK_INT < 33) {
            val outValue = TypedValue()
            val theme = activity.getTheme()
            val window = activity.getWindow()
            // resolveAttribute returns false when the theme lacks the attribute, so that window
            // setting stays as it is. The same outValue is reused for each lookup.
            if (theme.resolveAttribute(android.R.attr.statusBarColor, outValue, true)) {
                window.setStatusBarColor(outValue.data)
            }
            if (theme.resolveAttribute(android.R.attr.navigationBarColor, outValue, true)) {
                window.setNavigationBarColor(outValue.data)
            }
            if (theme.resolveAttribute(android.R.attr.windowDrawsSystemBarBackgrounds, outValue, true)) {
                // A true boolean attribute resolves to a nonzero data value.
                if (outValue.data != 0) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
            }
            val decorView = window.decorView as ViewGroup
            BillingUtils.applyLightSystemBars(theme, decorView, outValue)
            decorView.setOnHierarchyChangeListener(null)
            window.setDecorFitsSystemWindows(provider.decorFitsSystemWindows)
        }
        // The next line casts the wrapper's impl to SplashViewImpl31 and throws ClassCastException
        // if it is another type.
        val view31 = SplashViewWrapper(activity)
        (view31.impl as SplashViewImpl31).splashScreenView = splashScreenView
        listener.onSplashScreenExit(view31)
    }
}
