// Stand-in for a Media3 video-surface listener (renamed): player takes the new surface.
package video;

import android.view.Surface;

public class SurfaceListener {
    public Target player;

    public interface Target {
        void setSurface(Surface surface);
    }
}
