// Stand-in for datatransport's BackendRegistry interface (shrunk name): the backend for a name, or null; transport.BackendRegistry is the one implementation.
package j4;

import transport.TransportBackend;

public interface e_2 {
    TransportBackend getBackend(String backendName);
}
