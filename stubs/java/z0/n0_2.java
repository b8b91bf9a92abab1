// Stand-in for Media3's MimeTypes (shrunk name): l is isVideo, i isAudio; both hand on to Media3.
package z0;

import androidx.media3.common.MimeTypes;

public final class n0_2 {
    private n0_2() {
    }

    public static boolean i(String mimeType) {
        return MimeTypes.isAudio(mimeType);
    }

    public static boolean l(String mimeType) {
        return MimeTypes.isVideo(mimeType);
    }
}
