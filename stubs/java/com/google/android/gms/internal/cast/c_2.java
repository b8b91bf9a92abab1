// Stand-in for Cast's analytics channel-stats record (shrunk name): first a and last b message times, base time c, message count d, channel e.
package com.google.android.gms.internal.cast;

import java.util.concurrent.atomic.AtomicInteger;

public final class c_2 {
    public long a;
    public long b;
    public final long c;
    public final AtomicInteger d = new AtomicInteger();
    public final int e;

    public c_2(int channel, long baseTime) {
        this.e = channel;
        this.c = baseTime;
    }
}
