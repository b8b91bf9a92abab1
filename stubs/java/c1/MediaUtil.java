// Stand-in for Media3's Util (shrunk name): the device's API level, read by PluginCallback kind 1.
package c1;

import android.os.Build;

public final class MediaUtil {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private MediaUtil() {
    }
}
