// Stand-in for datatransport's EncodedPayload under its second renamed name: a transportdata.RequestBody.
package transport;

public class RequestBody extends transportdata.RequestBody {
    public RequestBody(event.Encoder encoding, byte[] bytes) {
        super(encoding, bytes);
    }
}
