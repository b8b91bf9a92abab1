// Stand-in for datatransport's SynchronizationGuard (renamed): runs a critical section (a sync.Storable) under the store's lock; persistence.EventStore is the one here.
package guard;

public interface Logger2 {
    Object runCriticalSection(sync.Storable section);
}
