// Stand-in for Tink's Util.getAndroidApiLevel(): the Android API level, 0 off Android (Tink answers null there).
package platform;

import com.google.crypto.tink.internal.Util;

public final class AndroidVersion {
    public static final int apiLevel;

    static {
        Integer level = Util.getAndroidApiLevel();
        apiLevel = level == null ? 0 : level;
    }

    private AndroidVersion() {
    }
}
