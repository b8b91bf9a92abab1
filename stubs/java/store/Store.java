// Stand-in for datatransport's EventStore interface (renamed): persistence.EventStore is the SQLite one.
package store;

public interface Store {
}
