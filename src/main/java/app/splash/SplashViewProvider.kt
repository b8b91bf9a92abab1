/*
 * Installs the splash screen for a CordovaActivity and hooks the views around it. a applies the
 * theme through g and, below API 33, puts hierarchyListener on the decor view. e keeps one
 * PreDrawListener on the content view. f registers a SplashExitListener, which reads
 * decorFitsSystemWindows and removes hierarchyListener at exit.
 */
package app.splash

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.RequiresApi
import androidx.media3.exoplayer.video.p_2
import org.apache.cordova.CordovaActivity
import org.apache.cordova.b_2

class SplashViewProvider(activity: CordovaActivity) : p_2(activity) {
    var preDrawListener: PreDrawListener? = null
    val hierarchyListener = HierarchyListener(this, activity)

    /**
     * SplashExitListener reads this to restore the window's fitting below API 33. It defaults to
     * true.
     */
    var decorFitsSystemWindows: Boolean = true

    override fun a() {
        val activity = b as CordovaActivity
        val theme = activity.getTheme()
        g(theme, TypedValue())
        // Before API 33 the decor view's children are watched while the splash is installed.
        if (Build.VERSION.SDK_INT < 33) {
            val decorView: android.view.View = activity.getWindow().getDecorView()
            val viewGroup: ViewGroup = decorView as ViewGroup
            viewGroup.setOnHierarchyChangeListener(hierarchyListener)
        }
    }

    override fun e(cordova: b_2) {
        f = cordova
        val content: android.view.View = (b as CordovaActivity).findViewById<android.view.View>(android.R.id.content)
        val viewTreeObserver: ViewTreeObserver = content.viewTreeObserver
        val oldListener: PreDrawListener? = preDrawListener
        // Removing the previous listener stops repeated e calls from stacking listeners. The alive
        // check matters because a dead ViewTreeObserver throws on removal.
        if (oldListener != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(oldListener)
        }
        val newListener = PreDrawListener(this, content, 1)
        preDrawListener = newListener
        viewTreeObserver.addOnPreDrawListener(newListener)
    }

    /**
     * getSplashScreen exists only from API 31.
     */
    @RequiresApi(31)
    override fun f(listener: SplashExitCallback) {
        (b as CordovaActivity).getSplashScreen().setOnExitAnimationListener(
                SplashExitListener(this, listener)
        )
    }
}
