// Stand-in for a shrunk multi-role holder (fields shared across roles are Object): as a RevenueCat request de-duplicator (no-arg), c holds the callbacks waiting on each product-id list, guarded by this object; as RevenueCat's offerings cache (built with its clock, d), b is the cached value and c the Date it was cached; as a Cast session's source, a() gives the receiver id (e).
package com.google.android.gms.internal.cast;

import java.util.LinkedHashMap;

public class f0_2 {
    public Object b;
    public Object c;
    public final Object d;
    public Object e;

    public f0_2() {
        this.c = new LinkedHashMap();
        this.d = null;
    }

    public f0_2(cache.Cache clock) {
        this.d = clock;
    }

    public Object a() {
        return this.e;
    }
}
