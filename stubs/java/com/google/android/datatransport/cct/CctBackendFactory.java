// Stand-in for datatransport's CctBackendFactory: create() gives a backend that keeps its creation context and uploads nothing (no Google logging endpoint here).
package com.google.android.datatransport.cct;

import transport.BackendCreationContext;
import transport.TransportBackend;

public class CctBackendFactory {
    public TransportBackend create(BackendCreationContext context) {
        return new TransportBackend(context);
    }
}
