// Stand-in for Media3's PlaybackException (shrunk name): a copy of the real error the engine reports; a is the error code, a() its name, the cause chain is the real one with an HTTP status error as e1.y_2.
package z0;

import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;

public class q0_2 extends Exception {
    public final int a;

    public q0_2(PlaybackException real) {
        super(real.getMessage(), cause(real.getCause()), true, false);
        this.a = real.errorCode;
    }

    /** getErrorCodeName. */
    public String a() {
        return PlaybackException.getErrorCodeName(this.a);
    }

    /** The engine's error as the shrunk type it has in the app: f1.n_2 for an ExoPlaybackException. */
    public static q0_2 from(PlaybackException real) {
        return real instanceof ExoPlaybackException ? new f1.n_2((ExoPlaybackException) real) : new q0_2(real);
    }

    private static Throwable cause(Throwable cause) {
        return cause instanceof HttpDataSource.InvalidResponseCodeException
                ? new e1.y_2((HttpDataSource.InvalidResponseCodeException) cause) : cause;
    }
}
