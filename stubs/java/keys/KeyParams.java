// Stand-in for datatransport's EventInternal.Builder under the name SessionHelper imports: headers (metadata), encoder and decoder (event and uptime clocks), path (transport name), body and retry (code); build() hands on to builders.KeyParams, its other name.
package keys;

import java.util.Map;

import transport.RequestMessage;
import transportdata.RequestBody;

public final class KeyParams {
    public Map headers;
    public Long encoder;
    public Long decoder;
    public String path;
    public RequestBody body;
    public Integer retry;

    public RequestMessage build() {
        builders.KeyParams builder = new builders.KeyParams();
        builder.metadata = this.headers;
        builder.transportName = this.path;
        builder.eventTime = this.encoder;
        builder.uptime = this.decoder;
        builder.body = this.body;
        builder.code = this.retry;
        return builder.toRequestMessage();
    }
}
