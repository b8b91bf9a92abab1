// Stand-in for Media3 session's MediaSessionImpl (shrunk name, as com.getcapacitor.a_2 casts it): the session itself, a ServiceContext. For a_2's connect and notify tasks: i() whether it is released, l() its answer to a connecting controller (all commands), t its player, h its legacy stub, r/y/z its command button lists, j its token, A its extras, x whether it is a media notification session, e its callback; j(controller) whether a controller is the system UI's.
package app.cast2;

import android.os.Bundle;
import android.os.Handler;

public class c0_2 extends ServiceContext {
    public boolean released;
    public q1_2 t = new q1_2();
    public n0_2 h = new n0_2(new p0_2());
    public b6.i0_2 r = b6.i0_2.u(java.util.Collections.emptyList());
    public b6.i0_2 y = r;
    public b6.i0_2 z = r;
    public SessionToken j = new SessionToken(new y1_2(Bundle.EMPTY));
    public Bundle A = Bundle.EMPTY;
    public boolean x;
    public Object e;

    public c0_2(Handler handler, SessionTaskHandler callback) {
        super(handler, callback);
        this.e = callback;
    }

    public boolean i() {
        return this.released;
    }

    public p_2 l(r_2 controller) {
        return new p_2(new t1_2(), this.t.y(), null, null);
    }

    public static boolean j(r_2 controller) {
        return false;
    }

    /** Media3's SessionToken: a its implementation. */
    public static final class SessionToken {
        public final y1_2 a;

        public SessionToken(y1_2 impl) {
            this.a = impl;
        }
    }
}
