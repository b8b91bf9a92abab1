// Stand-in for Media3's Util under a fourth renamed name: binarySearch is Util.binarySearchCeil (not kept in bounds), handed on to Media3.
package media;

import androidx.media3.common.util.Util;

public final class MediaUtil {
    private MediaUtil() {
    }

    public static int binarySearch(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, false);
    }
}
