// Stand-in for RevenueCat's app-info helper (renamed): the app id is the package name.
package appinfo;

import android.app.Application;

public final class AppInfo {
    private AppInfo() {
    }

    public static String appId(Application application) {
        return application.getPackageName();
    }
}
