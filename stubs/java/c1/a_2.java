// Stand-in for Media3's Log (shrunk name): f and n are Log.w, a is appendThrowableString, b the lock its callers log under; handed on to Media3.
package c1;

import androidx.media3.common.util.Log;

public final class a_2 {
    public static final Object b = new Object();

    private a_2() {
    }

    public static String a(String message, Throwable throwable) {
        return Log.appendThrowableString(message, throwable);
    }

    public static void n(String tag, String message) {
        f(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
