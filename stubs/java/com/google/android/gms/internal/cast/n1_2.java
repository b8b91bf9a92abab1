// Stand-in for Cast's analytics application-info proto (shrunk name): n and m, the sender and receiver app ids; l() makes its builder.
package com.google.android.gms.internal.cast;

public final class n1_2 {
    public String n;
    public String m;

    public static h5_2 l() {
        return new h5_2(new n1_2());
    }

    public static void n(n1_2 message, String value) {
        message.n = value;
    }

    public static void m(n1_2 message, String value) {
        message.m = value;
    }
}
