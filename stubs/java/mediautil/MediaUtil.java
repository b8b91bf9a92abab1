// Stand-in for Media3's Util under a third renamed name: defaultPriority is its SDK_INT (c1.MediaUtil.apiLevel), post hands on to app.mediacommon.MediaUtil.post.
package mediautil;

import android.os.Handler;

public final class MediaUtil {
    public static final int defaultPriority = c1.MediaUtil.apiLevel;

    private MediaUtil() {
    }

    public static boolean post(Handler handler, Runnable task) {
        return app.mediacommon.MediaUtil.post(handler, task);
    }
}
