// Stand-in for Media3's DefaultDrmSessionManager (renamed): users, playback looper, session acquisition and pending requests.
package tracks;

import android.os.Looper;

import androidx.media3.common.Format;

import java.util.ArrayList;
import java.util.List;

public class TrackManager {
    public int activeCount;
    public Looper looper;
    public final List pending = new ArrayList();

    public Object acquireSession(Looper looper, Object trackId, Format format, boolean placeholder) {
        return null;
    }
}
