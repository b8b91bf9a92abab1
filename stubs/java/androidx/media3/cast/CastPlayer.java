// Stand-in for Media3's CastPlayer (media3-cast): the player on the Cast device of the current session. It follows the session's RemoteMediaClient: the device's media status becomes a player state (buffering 4 -> 2, playing/paused -> 3 ready, idle -> 1, idle finished -> 4 ended) and playWhenReady; its z0.v0_2 listeners hear x(state), then Q(isPlaying), after both are updated. M() is isPlaying. setMediaItem loads the item's URI and MIME type on the device.
package androidx.media3.cast;

import androidx.media3.common.MediaItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Only changes of playback state and isPlaying reach the listeners here, while Media3's
 * CastPlayer, a full Player, also reports timeline, media item, position discontinuity and other
 * Player.Listener events.
 */
public final class CastPlayer implements y4.SessionManagerListener, z4.RemoteMediaClient.Callback {
    private final y4.b_2 castContext;
    private final List<z0.v0_2> listeners = new CopyOnWriteArrayList<>();
    private z4.RemoteMediaClient client;
    private int playbackState = 1;
    private boolean playWhenReady;
    private boolean playing;

    public CastPlayer(y4.b_2 castContext) {
        this.castContext = castContext;
        castContext.c.addSessionManagerListener(this);
        y4.d_2 session = castContext.c.c();
        if (session != null) onSessionStarted(session, session.device.id);
    }

    public void addListener(z0.v0_2 listener) {
        listeners.add(listener);
    }

    public void removeListener(z0.v0_2 listener) {
        listeners.remove(listener);
    }

    /** isPlaying. */
    public boolean M() {
        return playing;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public long getCurrentPosition() {
        return client == null ? 0L : client.getApproximateStreamPosition();
    }

    public void setMediaItem(MediaItem item, long startPositionMs) {
        if (client == null || item.localConfiguration == null) return;
        client.load(item.localConfiguration.uri.toString(), item.localConfiguration.mimeType, startPositionMs, playWhenReady);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (client == null) return;
        if (playWhenReady) client.play(); else client.pause();
    }

    public void stop() {
        if (client != null) client.stop();
    }

    public void release() {
        castContext.c.b.remove(this);
        if (client != null) client.unregisterCallback(this);
        client = null;
    }

    @Override
    public void onSessionStarted(y4.d_2 session, String sessionId) {
        client = session.j;
        client.registerCallback(this);
        onStatusUpdated();
    }

    @Override
    public void onSessionEnded(y4.d_2 session, int error) {
        if (client != session.j) return;
        client.unregisterCallback(this);
        client = null;
        onStatusUpdated();
    }

    @Override
    public void onStatusUpdated() {
        x4.MediaStatus status = client == null ? null : client.d();
        int state = 1;
        boolean ready = playWhenReady;
        if (status != null) {
            switch (status.e) {
                case 2: state = 3; ready = true; break;
                case 3: state = 3; ready = false; break;
                case 4: case 5: state = 2; break;
                default: state = status.f == 1 ? 4 : 1; break;
            }
        }
        boolean isPlaying = state == 3 && ready;
        boolean stateChanged = state != playbackState;
        boolean playingChanged = isPlaying != playing;
        playbackState = state;
        playWhenReady = ready;
        playing = isPlaying;
        for (z0.v0_2 listener : listeners) {
            if (stateChanged) listener.x(state);
        }
        for (z0.v0_2 listener : listeners) {
            if (playingChanged) listener.Q(isPlaying);
        }
    }
}
