// Stand-in for Cast's played-position task (shrunk name): wraps a c1_2 for the task source; nothing runs it here.
package com.google.android.gms.internal.cast;

public final class x5_2 {
    public final c1_2 a;

    public x5_2(c1_2 record) {
        this.a = record;
    }
}
