// Stand-in for Cast's analytics receiver proto (shrunk name): m, the receiver id; l() makes its builder.
package com.google.android.gms.internal.cast;

public final class m2_2 {
    public String m;

    public static h5_2 l() {
        return new h5_2(new m2_2());
    }

    public static void m(m2_2 message, String value) {
        message.m = value;
    }
}
