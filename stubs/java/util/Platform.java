// Stand-in for Media3's Util (renamed): sdkVersion is the device's API level.
package util;

public final class Platform {
    public static final int sdkVersion = android.os.Build.VERSION.SDK_INT;

    private Platform() {
    }
}
