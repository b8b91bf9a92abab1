// Stand-in for the Cast framework's context as the session tasks see it (renamed): handler is the main-thread handler.
package app.cast2;

import android.os.Handler;

public class CastContext {
    public final Handler handler;

    public CastContext(Handler handler) {
        this.handler = handler;
    }
}
