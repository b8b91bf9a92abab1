// Stand-in for datatransport's EventInternal: transport name, payload, event and uptime clocks, optional code and metadata; transport.RequestMessage is its other name (the one builders.KeyParams makes).
package transportdata;

import java.util.Map;

public class RequestMessage {
    public final String transportName;
    public final Integer code;
    public final RequestBody body;
    public final long timestampMs;
    public final long uptimeMs;
    public final Map metadata;

    public RequestMessage(String transportName, Integer code, RequestBody body, long timestampMs, long uptimeMs, Map metadata) {
        this.transportName = transportName;
        this.code = code;
        this.body = body;
        this.timestampMs = timestampMs;
        this.uptimeMs = uptimeMs;
        this.metadata = metadata;
    }
}
