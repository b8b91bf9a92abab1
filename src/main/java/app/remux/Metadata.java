/*
 * Immutable record of a microsecond position, an untyped attribute map and a nullable track id.
 */
package app.remux;

import java.util.HashMap;

public final class Metadata {
    public final long positionUs;
    public final HashMap attributes;
    public final Long trackId;

    public Metadata(long positionUs, HashMap attributes, Long trackId) {
        this.positionUs = positionUs;
        this.attributes = attributes;
        this.trackId = trackId;
    }
}
