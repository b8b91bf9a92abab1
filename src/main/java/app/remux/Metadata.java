/*
 * Immutable record of a Matroska segment's index, as EbmlParser.readSegmentInfo returns it: positionUs
 * is the byte offset where the segment's data starts (not a time), attributes the seek positions by
 * element id, relative to that offset, and trackId the timecode scale in nanoseconds, or null.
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
