// Stand-in for Media3's load-started/completed event lambdas (renamed): kind 1 a load start, 0 a load end.
package app.source;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public final class QueueEvent implements app.mediacommon.MediaEvent {
    public final Object dispatcher;
    public final MediaPeriodId periodId;
    public final MediaLoadData info;
    public final int kind;

    public QueueEvent(Object dispatcher, MediaPeriodId periodId, MediaLoadData info, int kind) {
        this.dispatcher = dispatcher;
        this.periodId = periodId;
        this.info = info;
        this.kind = kind;
    }
}
