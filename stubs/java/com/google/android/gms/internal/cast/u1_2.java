// Stand-in for Cast's analytics client-session proto (shrunk name): start time t, application session id y, session tag u, application info r, session data q; m() makes its builder, the static setters fill it.
package com.google.android.gms.internal.cast;

public final class u1_2 {
    public long t;
    public String y;
    public String u;
    public n1_2 r;
    public a2_2 q;

    public static h5_2 m() {
        return new h5_2(new u1_2());
    }

    public static void t(u1_2 message, long value) {
        message.t = value;
    }

    public static void y(u1_2 message, String value) {
        message.y = value;
    }

    public static void u(u1_2 message, String value) {
        message.u = value;
    }

    public static void r(u1_2 message, n1_2 value) {
        message.r = value;
    }

    public static void q(u1_2 message, a2_2 value) {
        message.q = value;
    }
}
