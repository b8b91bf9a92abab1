// Stand-in for datatransport's Event: its payload, priority and optional code.
package event;

public final class Request {
    public final Integer retry;
    public final Object payload;
    public final Metadata metadata;

    public Request(Integer code, Object payload, Metadata priority) {
        this.retry = code;
        this.payload = payload;
        this.metadata = priority;
    }
}
