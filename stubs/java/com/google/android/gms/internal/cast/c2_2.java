// Stand-in for Cast's analytics channel-stats proto (shrunk name): channel p, count m, start n, end o; l() makes its builder.
package com.google.android.gms.internal.cast;

public final class c2_2 {
    public int p;
    public int m;
    public int n;
    public int o;

    public static h5_2 l() {
        return new h5_2(new c2_2());
    }

    public static void p(c2_2 message, int value) {
        message.p = value;
    }

    public static void m(c2_2 message, int value) {
        message.m = value;
    }

    public static void n(c2_2 message, int value) {
        message.n = value;
    }

    public static void o(c2_2 message, int value) {
        message.o = value;
    }
}
