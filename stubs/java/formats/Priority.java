// Stand-in for datatransport's Priority; event.Metadata is its other name (the interface it implements), as an event's priority.
package formats;

public enum Priority implements event.Metadata {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
