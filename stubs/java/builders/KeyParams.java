// Stand-in for datatransport's EventInternal.Builder: metadata, transport name, event and uptime clocks, payload and optional code; toRequestMessage builds the event.
package builders;

import java.util.Map;

import transport.RequestMessage;
import transportdata.RequestBody;

public final class KeyParams {
    /**
     * These public fields accept null, unlike the AutoValue builder's setters, which throw; a
     * missing value surfaces only in toRequestMessage.
     */
    public Map metadata;
    public String transportName;
    public Long eventTime;
    public Long uptime;
    public RequestBody body;
    public Integer code;

    public RequestMessage toRequestMessage() {
        String missing = "";
        if (this.transportName == null) {
            missing += " transportName";
        }
        if (this.body == null) {
            missing += " encodedPayload";
        }
        if (this.eventTime == null) {
            missing += " eventMillis";
        }
        if (this.uptime == null) {
            missing += " uptimeMillis";
        }
        if (this.metadata == null) {
            missing += " autoMetadata";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new RequestMessage(this.transportName, this.code, this.body, this.eventTime, this.uptime, this.metadata);
    }
}
