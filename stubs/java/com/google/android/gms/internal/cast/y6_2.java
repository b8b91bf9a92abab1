// Stand-in for Cast's analytics session state (shrunk name): a the session's source (receiver id), b media events, c receiver items, d commands, e channel stats by id, f the analytics logger (the context's, or a new one), g the app id, h the session's base time, i its start time, j the volume it listens to, k receiver session id, l application session id, m session tag; n its log tag, o the sender package sent with each record; b(int) keeps how the session began.
package com.google.android.gms.internal.cast;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.LogTag;
import volume.CastVolume;

public final class y6_2 {
    public static final LogTag n = new LogTag("AnalyticsSessionState");
    public static String o = "com.mystiksolution.mystiktv";

    public final f0_2 a = new f0_2();
    public final List b = new ArrayList();
    public final List c = new ArrayList();
    public final List d = new ArrayList();
    public final Map e = new HashMap();
    public final LogSink f;
    public final String g;
    public long h;
    public final long i;
    public CastVolume j;
    public String k;
    public String l;
    public String m;
    public int p;

    public y6_2(q0_2 context, String appId) {
        this.f = context.d != null ? context.d : new LogSink();
        this.g = appId;
        this.h = SystemClock.elapsedRealtime();
        this.i = System.currentTimeMillis();
    }

    public void b(int startKind) {
        this.p = startKind;
    }
}
