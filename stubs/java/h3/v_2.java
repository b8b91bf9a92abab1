// Stand-in for media-compat's MediaSessionCompat (shrunk name): m gives a bundle the media-compat class loader before it is read (ensureClassLoader).
package h3;

import android.os.Bundle;

public final class v_2 {
    private v_2() {
    }

    public static void m(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(v_2.class.getClassLoader());
        }
    }
}
