// Stand-in for datatransport's Priority under a second renamed name: an event's priority (formats.Priority implements it).
package event;

public interface Metadata {
}
