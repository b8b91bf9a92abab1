// Stand-in for Media3 session's MediaSessionImpl (shrunk name, as com.getcapacitor.a_2 casts it): the session object itself, a ServiceContext.
package app.cast2;

import android.os.Handler;

public class c0_2 extends ServiceContext {
    public c0_2(Handler handler, SessionTaskHandler callback) {
        super(handler, callback);
    }
}
