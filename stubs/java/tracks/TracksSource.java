// Stand-in for Media3's Player as a source of Tracks (renamed).
package tracks;

public interface TracksSource {
    TracksInfo getTracksInfo();
}
