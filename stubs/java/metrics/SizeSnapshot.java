// Stand-in for datatransport's GlobalMetrics: the storage metrics.
package metrics;

public final class SizeSnapshot {
    public final SizeInfo storage;

    public SizeSnapshot(SizeInfo storage) {
        this.storage = storage;
    }
}
