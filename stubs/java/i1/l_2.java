// Stand-in for Media3's DrmSessionEventListener (shrunk name): i is onDrmSessionAcquired (window index, media period, state).
package i1;

public interface l_2 {
    void i(int windowIndex, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId, int state);
}
