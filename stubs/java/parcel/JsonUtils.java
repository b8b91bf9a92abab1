// Stand-in for AndroidX media-compat's token-extras reader (renamed): wraps the bundle.
package parcel;

import android.os.Bundle;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static SessionData fromBundle(Bundle bundle) {
        return new SessionData(bundle);
    }
}
