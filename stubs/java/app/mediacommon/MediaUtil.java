// Stand-in for Media3's Util (renamed): post runs a task on a handler's thread, usToMs converts a time, EMPTY_BYTES is the empty array.
package app.mediacommon;

import android.os.Handler;

public final class MediaUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private MediaUtil() {
    }

    public static boolean post(Handler handler, Runnable task) {
        return handler.post(task);
    }

    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L ? timeUs : timeUs / 1000;
    }
}
