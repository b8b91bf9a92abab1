// Stand-in for Cast's session manager listener (shrunk name): kind 1 reconnects a saved session, kind 0 a played position; only registered here.
package com.google.android.gms.internal.cast;

public final class a1_2 {
    public final int a;
    public final Object b;

    public a1_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}
