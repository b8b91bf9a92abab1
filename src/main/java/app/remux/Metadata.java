/*
 * Immutable record of a Matroska segment's index, as EbmlParser.readSegmentInfo returns it: dataOffset
 * is the byte offset where the segment's data starts, seekPositions the seek positions by element id,
 * relative to that offset, and timecodeScale the timecode scale in nanoseconds, or null.
 */
package app.remux;

import java.util.HashMap;

public final class Metadata {
    public final long dataOffset;
    public final HashMap seekPositions;
    public final Long timecodeScale;

    public Metadata(long dataOffset, HashMap seekPositions, Long timecodeScale) {
        this.dataOffset = dataOffset;
        this.seekPositions = seekPositions;
        this.timecodeScale = timecodeScale;
    }
}
