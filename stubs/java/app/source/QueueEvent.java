// Stand-in for Media3's load-started/completed event lambdas (renamed): kind 1 a load start, 0 a load end.
package app.source;

public final class QueueEvent implements app.mediacommon.MediaEvent {
    public final Object dispatcher;
    public final MediaPeriodId periodId;
    public final EventInfo info;
    public final int kind;

    public QueueEvent(Object dispatcher, MediaPeriodId periodId, EventInfo info, int kind) {
        this.dispatcher = dispatcher;
        this.periodId = periodId;
        this.info = info;
        this.kind = kind;
    }
}
