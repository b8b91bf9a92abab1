// Stand-in for Cast's analytics receiver-item proto (shrunk name): time m, kind n; l() makes its builder.
package com.google.android.gms.internal.cast;

public final class e2_2 {
    public int m;
    public int n;

    public static h5_2 l() {
        return new h5_2(new e2_2());
    }

    public static void m(e2_2 message, int value) {
        message.m = value;
    }

    public static void n(e2_2 message, int value) {
        message.n = value;
    }
}
