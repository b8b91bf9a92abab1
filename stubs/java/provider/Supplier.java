// Stand-in for datatransport's CreationContextFactory (renamed): the application context and the wall and uptime clocks a backend is created with.
package provider;

public final class Supplier {
    public final Object context;
    public final Object primaryCache;
    public final Object secondaryCache;

    public Supplier(Object context, Object primaryCache, Object secondaryCache) {
        this.context = context;
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
    }
}
