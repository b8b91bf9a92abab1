// Stand-in for datatransport's ClientMetrics: the time window, the drops per source, the storage metrics and the app's package name.
package metrics;

import java.util.List;

public final class StoreState {
    public final GlobalState window;
    public final List sources;
    public final SizeSnapshot global;
    public final String appNamespace;

    public StoreState(GlobalState window, List sources, SizeSnapshot global, String appNamespace) {
        this.window = window;
        this.sources = sources;
        this.global = global;
        this.appNamespace = appNamespace;
    }
}
