// Stand-in for datatransport's EventStoreConfig: the database size limit and the largest payload kept inline in an events row.
package persistence;

public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(10 * 1024 * 1024, 80 * 1024);

    public final long maxStorageBytes;
    public final int maxPayloadBytes;

    public StoreConfig(long maxStorageBytes, int maxPayloadBytes) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxPayloadBytes = maxPayloadBytes;
    }
}
