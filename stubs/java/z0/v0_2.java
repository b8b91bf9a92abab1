// Stand-in for Media3's Player.Listener (shrunk name, members under shrunk names): a real Player.Listener whose callbacks hand on to B/Q/j/p/s/x with the shrunk-name values.
package z0;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

public interface v0_2 extends Player.Listener {
    /** onVideoSizeChanged. */
    default void B(s1_2 videoSize) {
    }

    /** onIsPlayingChanged. */
    default void Q(boolean isPlaying) {
    }

    /** onPlayerError. */
    default void j(q0_2 error) {
    }

    /** onPositionDiscontinuity (reason, old, new). */
    default void p(int reason, w0_2 oldPosition, w0_2 newPosition) {
    }

    /** onPlayWhenReadyChanged (reason, playWhenReady). */
    default void s(int reason, boolean playWhenReady) {
    }

    /** onPlaybackStateChanged. */
    default void x(int playbackState) {
    }

    @Override
    default void onVideoSizeChanged(VideoSize videoSize) {
        B(new s1_2(videoSize.width, videoSize.height));
    }

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        Q(isPlaying);
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        j(q0_2.from(error));
    }

    @Override
    default void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        p(reason, new w0_2(oldPosition.positionMs), new w0_2(newPosition.positionMs));
    }

    @Override
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        s(reason, playWhenReady);
    }

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        x(playbackState);
    }
}
