// Stand-in for datatransport's TransportContext: the backend name, its extras and the priority; transport.RequestHeader is its other name (a subclass with the builder).
package transportdata;

import java.util.Arrays;

import formats.Priority;

public class RequestHeader {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public RequestHeader(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RequestHeader)) {
            return false;
        }
        RequestHeader that = (RequestHeader) other;
        return this.backendName.equals(that.backendName) && Arrays.equals(this.extras, that.extras) && this.priority == that.priority;
    }

    @Override
    public int hashCode() {
        return (this.backendName.hashCode() * 31 + Arrays.hashCode(this.extras)) * 31 + this.priority.hashCode();
    }
}
