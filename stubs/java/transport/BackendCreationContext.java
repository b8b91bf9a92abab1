// Stand-in for datatransport's CreationContext: the application context, wall and uptime clocks and the backend name.
package transport;

import android.content.Context;

import cache.Cache;

public final class BackendCreationContext {
    public final Context applicationContext;
    public final Cache wallClock;
    public final Cache monotonicClock;
    public final String backendName;

    public BackendCreationContext(Context applicationContext, Cache wallClock, Cache monotonicClock, String backendName) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }
}
