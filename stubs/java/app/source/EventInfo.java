// Stand-in for Media3's MediaLoadData (renamed): the data type, track type, format, selection reason and data, and the media times in ms.
package app.source;

import app.format.TrackFormat;

public final class EventInfo {
    public final int dataType;
    public final int trackType;
    public final TrackFormat format;
    public final int selectionReason;
    public final Object selectionData;
    public final long startMs;
    public final long endMs;

    public EventInfo(int dataType, int trackType, TrackFormat format, int selectionReason, Object selectionData, long startMs, long endMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.format = format;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
