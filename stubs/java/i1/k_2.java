// Stand-in for Media3's DrmSessionEventListener.EventDispatcher (shrunk name): a the window index, b the media period its events are for.
package i1;

public final class k_2 {
    public final int a;
    public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId b;

    public k_2(int windowIndex, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId) {
        this.a = windowIndex;
        this.b = mediaPeriodId;
    }
}
