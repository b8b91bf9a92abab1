// Stand-in for a shrunk clock (renamed; datatransport's wall and uptime Clock, RevenueCat's date provider): kind picks the reading, now() gives it in milliseconds (create() is its other name).
package cache;

import android.os.SystemClock;

public class Cache {
    public final int kind;

    public Cache(int kind) {
        this.kind = kind;
    }

    /** Kind 1 reads the uptime clock; every other kind the wall clock. */
    public long now() {
        return this.kind == 1 ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }

    public long create() {
        return now();
    }
}
