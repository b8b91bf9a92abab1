/*
 * Holds the outcome of a session request as a fixed code, extras, timestamp and error, and
 * rebuilds one from a Bundle keyed by short strings. Both ways of creating one meet in the
 * four-argument constructor. It allows an error only with a negative code and creates an error
 * when a negative code arrives without one.
 */
package app.cast2;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

/** Result of a session request: a code, extra data, a timestamp and an optional error. */
public final class SessionEvent {

    public static final String KEY_CODE;
    public static final String KEY_EXTRAS;
    public static final String KEY_TIMESTAMP;
    public static final String KEY_ERROR;

    /** Result code; negative values are errors. */
    public final int code;

    /** Extra data. */
    public final Bundle extras;

    /** Timestamp in the {@link SystemClock#elapsedRealtime()} time base. */
    public final long timestamp;

    /** Error. Not {@code null} for negative codes. */
    public final SessionFailure error;

    static {
        int sdkVersion = Util.SDK_INT;
        // Each key is the base-36 form of 0 to 3, so a one-character string.
        KEY_CODE = Integer.toString(0, 36);
        KEY_EXTRAS = Integer.toString(1, 36);
        KEY_TIMESTAMP = Integer.toString(2, 36);
        KEY_ERROR = Integer.toString(3, 36);
    }

    public SessionEvent(int resultCode) {
        this(
                resultCode,
                /* extras= */ Bundle.EMPTY,
                /* timestamp= */ SystemClock.elapsedRealtime(),
                /* error= */ null);
    }


    public static SessionEvent fromBundle(Bundle bundle) {
        // A missing code reads as -1 and a missing timestamp as the current time; an error bundle
        // without its own code gets 1000 and an empty message.
        int code = bundle.getInt(KEY_CODE, /* defaultValue= */ -1);
        Bundle extras = bundle.getBundle(KEY_EXTRAS);
        long timestamp =
                bundle.getLong(KEY_TIMESTAMP, /* defaultValue= */ SystemClock.elapsedRealtime());
        SessionFailure error;
        Bundle errorBundle = bundle.getBundle(KEY_ERROR);
        if (errorBundle != null) {
            int errorCode = errorBundle.getInt(SessionFailure.KEY_CODE, /* defaultValue= */ 1000);
            String message = errorBundle.getString(SessionFailure.KEY_MESSAGE, "");
            Bundle errorExtras = errorBundle.getBundle(SessionFailure.KEY_EXTRAS);
            error =
                    new SessionFailure(
                            errorCode,
                            errorExtras == null ? Bundle.EMPTY : errorExtras,
                            message);
        } else {
            // Without an error bundle, a negative code gets a SessionFailure built from that code,
            // and code 0 or above gets none.
            error = code < 0 ? new SessionFailure(code) : null;
        }
        return new SessionEvent(
                code,
                extras == null ? Bundle.EMPTY : extras,
                timestamp,
                error);
    }

    public SessionEvent(
            int code, Bundle extras, long timestamp, SessionFailure sessionError) {
        // Example: code -6 with a null error stores SessionFailure(-6), and code 0 with a null
        // error keeps null. Extras go into a new Bundle, so later changes to the caller's Bundle
        // don't reach this event.
        Assertions.checkArgument(sessionError == null || code < 0);
        this.code = code;
        this.extras = new Bundle(extras);
        this.timestamp = timestamp;
        this.error =
                sessionError != null || code >= 0
                        ? sessionError
                        : new SessionFailure(code);
    }
}
