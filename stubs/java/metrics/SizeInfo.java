// Stand-in for datatransport's StorageMetrics: the database size and its limit.
package metrics;

public final class SizeInfo {
    public final long currentBytes;
    public final long maxBytes;

    public SizeInfo(long currentBytes, long maxBytes) {
        this.currentBytes = currentBytes;
        this.maxBytes = maxBytes;
    }
}
