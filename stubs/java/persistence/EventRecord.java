// Stand-in for datatransport's PersistedEvent: a stored event's row id, its context and the event.
package persistence;

import transportdata.RequestHeader;
import transportdata.RequestMessage;

public final class EventRecord {
    public final long id;
    public final RequestHeader header;
    public final RequestMessage message;

    public EventRecord(long id, RequestHeader header, RequestMessage message) {
        this.id = id;
        this.header = header;
        this.message = message;
    }
}
