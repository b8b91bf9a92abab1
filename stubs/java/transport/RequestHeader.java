// Stand-in for datatransport's TransportContext under its second renamed name: a transportdata.RequestHeader; builder() is TransportContext.builder() (an a0_2: H sets the backend name, c the extras, d the priority, g builds); key and value are the backend name and extras again.
package transport;

import android.support.v4.media.session.a0_2;

import formats.Priority;

public class RequestHeader extends transportdata.RequestHeader {
    // The backend name and extras under the names SessionHelper reads.
    public final String key;
    public final byte[] value;

    public RequestHeader(String backendName, byte[] extras, Priority priority) {
        super(backendName, extras, priority);
        this.key = backendName;
        this.value = extras;
    }

    public static a0_2 builder() {
        a0_2 builder = new a0_2(0);
        builder.d = Priority.DEFAULT;
        return builder;
    }
}
