// Stand-in for datatransport's EncodedPayload: the encoding and the bytes of an event; transport.RequestBody is its other name.
package transportdata;

import formats.Encoding;

public class RequestBody {
    public final Encoding encoding;
    public final byte[] bytes;

    public RequestBody(Encoding encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
