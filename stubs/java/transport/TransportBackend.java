// Stand-in for datatransport's TransportBackend: a backend that keeps its creation context; it sends nothing.
package transport;

public class TransportBackend {
    public final BackendCreationContext context;

    public TransportBackend(BackendCreationContext context) {
        this.context = context;
    }
}
