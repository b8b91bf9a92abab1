// Stand-in for a Media3 surface listener (renamed): the player it feeds.
package player;

public class SurfaceListener {
    public androidx.media3.common.Player player;
}
