// Stand-in for datatransport's TransportBackend (the CCT one): keeps its creation context; decorate adds the device fields CCT adds (sdk-version, model) to an event's metadata; it sends nothing.
package transport;

import android.os.Build;

import java.util.HashMap;

import transportdata.RequestMessage;

public class TransportBackend {
    public final BackendCreationContext context;

    public TransportBackend(BackendCreationContext context) {
        this.context = context;
    }

    public RequestMessage decorate(RequestMessage event) {
        HashMap metadata = new HashMap(event.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        return new transport.RequestMessage(event.transportName, event.code, event.body, event.timestampMs, event.uptimeMs, metadata);
    }
}
