// Stand-in for datatransport's EventInternal under its second renamed name: a transportdata.RequestMessage, the one builders.KeyParams makes.
package transport;

import java.util.Map;

import transportdata.RequestBody;

public class RequestMessage extends transportdata.RequestMessage {
    public RequestMessage(String transportName, Integer code, RequestBody body, long timestampMs, long uptimeMs, Map metadata) {
        super(transportName, code, body, timestampMs, uptimeMs, metadata);
    }
}
