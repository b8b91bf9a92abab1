// Stand-in for AndroidX media-compat's session token extras (renamed): the bundle they came in.
package parcel;

import android.os.Bundle;

public class SessionData {
    public final Bundle extras;

    public SessionData(Bundle extras) {
        this.extras = extras;
    }
}
