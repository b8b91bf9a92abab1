// Stand-in for Media3's Log (shrunk name): f is Log.w, handed on to Media3.
package c1;

import androidx.media3.common.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
