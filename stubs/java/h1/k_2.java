// Stand-in for Media3's AudioSink.AudioTrackConfig (shrunk name): only passed to the release listener.
package h1;

public class k_2 {
}
