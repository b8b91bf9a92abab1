// Stand-in for Media3's player implementation as the session reads it (renamed): syncState brings tracksInfo up to date.
package engine;

import tracks.TracksInfo;

public class PlaybackEngine {
    public TracksInfo tracksInfo = new TracksInfo(java.util.Collections.emptyList());

    public void syncState() {
    }
}
