// Stand-in for Cast's session task (shrunk name): wraps a session helper for the task source; nothing runs it here.
package com.google.android.gms.internal.cast;

public final class q4_2 {
    public final Object a;

    public q4_2(Object sessionHelper) {
        this.a = sessionHelper;
    }
}
