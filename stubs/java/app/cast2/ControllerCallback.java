// Stand-in for Media3 session's IMediaController callback as the session sees it (renamed): the player-info push.
package app.cast2;

import android.os.RemoteException;

public interface ControllerCallback {
    void onStateChanged(int seq, PlayerState state, boolean excludeTimeline, boolean excludeTracks, int interfaceVersion) throws RemoteException;
}
