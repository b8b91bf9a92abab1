// Stand-in for Cast's analytics session-data proto (shrunk name): receiver m, session hash n, media events o, command events p, receiver items q, channel stats r; l() makes its builder.
package com.google.android.gms.internal.cast;

import java.util.List;

public final class a2_2 {
    public m2_2 m;
    public long n;
    public List o;
    public List p;
    public List q;
    public List r;

    public static h5_2 l() {
        return new h5_2(new a2_2());
    }

    public static void m(a2_2 message, m2_2 value) {
        message.m = value;
    }

    public static void n(a2_2 message, long value) {
        message.n = value;
    }

    public static void o(a2_2 message, List value) {
        message.o = value;
    }

    public static void p(a2_2 message, List value) {
        message.p = value;
    }

    public static void q(a2_2 message, List value) {
        message.q = value;
    }

    public static void r(a2_2 message, List value) {
        message.r = value;
    }
}
