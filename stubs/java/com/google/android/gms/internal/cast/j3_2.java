// Stand-in for Cast's analytics command record (shrunk name): command name a, item id b, index c, start d, end e, base time f.
package com.google.android.gms.internal.cast;

public final class j3_2 {
    public final String a;
    public final long b;
    public final int c;
    public final long d;
    public final long e;
    public final long f;

    public j3_2(String name, long itemId, int index, long start, long end, long baseTime) {
        this.a = name;
        this.b = itemId;
        this.c = index;
        this.d = start;
        this.e = end;
        this.f = baseTime;
    }
}
