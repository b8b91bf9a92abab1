// Stand-in for Media3 session's SessionError (renamed): a code, a message and extras, and the Bundle keys they travel under.
package app.cast2;

import android.os.Bundle;

public final class SessionFailure {
    public static final String KEY_CODE = Integer.toString(0, 36);
    public static final String KEY_MESSAGE = Integer.toString(1, 36);
    public static final String KEY_EXTRAS = Integer.toString(2, 36);

    public final int code;
    public final String message;
    public final Bundle extras;

    public SessionFailure(int code) {
        this(code, Bundle.EMPTY, "");
    }

    public SessionFailure(int code, Bundle extras, String message) {
        this.code = code;
        this.extras = extras;
        this.message = message;
    }
}
