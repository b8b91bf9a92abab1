// Stand-in for Cast's analytics command proto (shrunk name): command type q, item id m, index n, start o, end p; l() makes its builder.
package com.google.android.gms.internal.cast;

public final class w1_2 {
    public int q;
    public int m;
    public int n;
    public int o;
    public int p;

    public static h5_2 l() {
        return new h5_2(new w1_2());
    }

    public static void q(w1_2 message, int value) {
        message.q = value;
    }

    public static void m(w1_2 message, int value) {
        message.m = value;
    }

    public static void n(w1_2 message, int value) {
        message.n = value;
    }

    public static void o(w1_2 message, int value) {
        message.o = value;
    }

    public static void p(w1_2 message, int value) {
        message.p = value;
    }
}
