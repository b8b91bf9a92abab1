// Stand-in for Media3's indexed media-source event lambda (renamed): an event with an index.
package app.source;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public final class IndexedEvent implements app.mediacommon.MediaEvent {
    public final Object dispatcher;
    public final MediaPeriodId periodId;
    public final MediaLoadData info;
    public final int index;

    public IndexedEvent(Object dispatcher, MediaPeriodId periodId, MediaLoadData info, int index) {
        this.dispatcher = dispatcher;
        this.periodId = periodId;
        this.info = info;
        this.index = index;
    }
}
