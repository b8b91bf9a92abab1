// Stand-in for Cast's analytics media-event record (shrunk name): index a (may be null), time b, flag c (may be null), base time d (set when recorded), type e.
package com.google.android.gms.internal.cast;

public final class z6_2 {
    public Integer a;
    public long b;
    public Boolean c;
    public long d;
    public int e;

    public z6_2(int type, long time) {
        this.e = type;
        this.b = time;
    }
}
