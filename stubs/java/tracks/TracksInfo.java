// Stand-in for Media3's Tracks (renamed): the track groups.
package tracks;

import java.util.List;

public final class TracksInfo {
    public final List groups;

    public TracksInfo(List groups) {
        this.groups = groups;
    }
}
