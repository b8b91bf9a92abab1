// Stand-in for Media3's DefaultLoadControl (renamed): the real load control with the five buffer figures (min, max, for playback, after rebuffer, target bytes).
package app.playback;

import app.allocation.DefaultAllocator;

public final class DefaultLoadControl extends androidx.media3.exoplayer.DefaultLoadControl {
    public DefaultLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs, int targetBufferBytes) {
        super(allocator.allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, targetBufferBytes, false, 0, false);
    }
}
