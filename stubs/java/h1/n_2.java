// Stand-in for Media3's AudioSink.Listener as the track release tells it (shrunk name): a is onAudioTrackReleased.
package h1;

public interface n_2 {
    void a(androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig audioTrackConfig);
}
