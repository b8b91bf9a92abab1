// Stand-in for Media3's load-error event lambda (renamed): the event with its exception and whether the load was cancelled.
package app.source;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import java.io.IOException;

public final class ErrorEvent implements app.mediacommon.MediaEvent {
    public final Object dispatcher;
    public final MediaPeriodId periodId;
    public final MediaLoadData info;
    public final IOException exception;
    public final boolean flag;

    public ErrorEvent(Object dispatcher, MediaPeriodId periodId, MediaLoadData info, IOException exception, boolean flag) {
        this.dispatcher = dispatcher;
        this.periodId = periodId;
        this.info = info;
        this.exception = exception;
        this.flag = flag;
    }
}
