/*
 * Creates transport backends lazily by name and caches each one, so later lookups for the same
 * name return the same instance. A lookup finds a factory for the name, builds a creation context
 * from the supplier's context, its two caches and the name, and asks the factory to create the
 * backend. The whole lookup-and-create path is synchronized, so concurrent callers cannot create a
 * backend twice.
 */
package transport;

import android.content.Context;

import cache.Cache;

import com.google.android.datatransport.cct.CctBackendFactory;

import lookup.FactoryLookup;

import provider.Supplier;

import java.util.HashMap;

public final class BackendRegistry implements j4.e_2 {
    //region Fields
    public final HashMap backends = new HashMap();
    public final FactoryLookup factoryLookup;
    public final Supplier creationArgs;
    //endregion

    //region Constructor
    public BackendRegistry(Context applicationContext, Supplier supplier) {
        this.factoryLookup = new FactoryLookup(applicationContext, 7);
        this.creationArgs = supplier;
    }
    //endregion

    //region Public API
    public final synchronized TransportBackend getBackend(String backendName) {
        if (this.backends.containsKey(backendName)) {
            return (TransportBackend) this.backends.get(backendName);
        }
        CctBackendFactory factory = this.factoryLookup.findFactory(backendName);
        // Unknown names yield null and nothing is cached, so the factory lookup is retried on the
        // next call.
        if (factory == null) {
            return null;
        }
        Supplier supplier = this.creationArgs;
        BackendCreationContext creationContext =
                new BackendCreationContext(
                        (Context) supplier.context,
                        (Cache) supplier.primaryCache,
                        (Cache) supplier.secondaryCache,
                        backendName);
        TransportBackend backend = factory.create(creationContext);
        this.backends.put(backendName, backend);
        return backend;
    }
    //endregion
}
