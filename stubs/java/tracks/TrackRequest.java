// Stand-in for Media3's DRM PreacquiredSessionReference (renamed).
package tracks;

public class TrackRequest {
    public TrackManager manager;
    public boolean cancelled;
    public Object trackId;
    public Object handle;
}
