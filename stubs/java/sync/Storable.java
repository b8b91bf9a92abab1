// Stand-in for datatransport's SynchronizationGuard.CriticalSection (renamed): the work run under the guard.
package sync;

public interface Storable {
    Object storeEvent();
}
