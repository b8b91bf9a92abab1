// Stand-in for MediaRouter's API 34 helpers (shrunk name): b is MediaRoute2Info.getDeduplicationIds, c getType, handed on to the platform.
package l3;

import android.media.MediaRoute2Info;

import java.util.Set;

public final class a0_2 {
    private a0_2() {
    }

    public static Set<String> b(MediaRoute2Info info) {
        return info.getDeduplicationIds();
    }

    public static int c(MediaRoute2Info info) {
        return info.getType();
    }
}
