// Stand-in for Cast's analytics receiver-item record (shrunk name): type a, time b, base time c.
package com.google.android.gms.internal.cast;

public final class b_2 {
    public final int a;
    public final long b;
    public final long c;

    public b_2(int type, long time, long baseTime) {
        this.a = type;
        this.b = time;
        this.c = baseTime;
    }
}
