// Stand-in for Media3's MediaSourceEventListener as its event dispatcher calls it (renamed): one event for a window, with its load and media data.
package mediasource;

public interface MediaEventListener {
    void onMediaEvent(int windowIndex, androidx.media3.exoplayer.source.LoadEventInfo loadEvent, androidx.media3.exoplayer.source.MediaLoadData mediaData);
}
