// Stand-in for Cast's analytics media-event proto (shrunk name): type p, duration m, index n, flag o; l() makes its builder.
package com.google.android.gms.internal.cast;

public final class y1_2 {
    public int p;
    public int m;
    public int n;
    public boolean o;

    public static h5_2 l() {
        return new h5_2(new y1_2());
    }

    public static void p(y1_2 message, int value) {
        message.p = value;
    }

    public static void m(y1_2 message, int value) {
        message.m = value;
    }

    public static void n(y1_2 message, int value) {
        message.n = value;
    }

    public static void o(y1_2 message, boolean value) {
        message.o = value;
    }
}
