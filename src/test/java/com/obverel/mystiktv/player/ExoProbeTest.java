package com.obverel.mystiktv.player;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import androidx.media3.common.*;
import androidx.media3.exoplayer.*;
import androidx.media3.decoder.DecoderInputBuffer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExoProbeTest {
    static class Drop extends BaseRenderer {
        final DecoderInputBuffer buf = new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
        final FormatHolder fh = new FormatHolder();
        long last = Long.MIN_VALUE; boolean ended;
        Drop(int type) { super(type); }
        public String getName() { return "Drop" + getTrackType(); }
        public int supportsFormat(Format f) {
            return RendererCapabilities.create(MimeTypes.getTrackType(f.sampleMimeType) == getTrackType() ? C.FORMAT_HANDLED : C.FORMAT_UNSUPPORTED_TYPE);
        }
        protected void onPositionReset(long p, boolean j) { last = Long.MIN_VALUE; ended = false; }
        public void render(long pos, long el) {
            while (!ended && last < pos + 200_000) {
                buf.clear();
                int r = readSource(fh, buf, 0);
                if (r == C.RESULT_FORMAT_READ) continue;
                if (r != C.RESULT_BUFFER_READ) return;
                if (buf.isEndOfStream()) { ended = true; return; }
                last = buf.timeUs;
            }
        }
        public boolean isReady() { return ended || last >= getReadingPositionUs() - 1 || isSourceReady(); }
        public boolean isEnded() { return ended; }
    }

    @Test
    public void probe() throws Exception {
        host.Server server = new host.Server(new java.io.File("/tmp/probe"));
        RenderersFactory rf = (h, v, a, t, m) -> new Renderer[] { new Drop(C.TRACK_TYPE_VIDEO), new Drop(C.TRACK_TYPE_AUDIO) };
        ExoPlayer p = new ExoPlayer.Builder(RuntimeEnvironment.getApplication(), rf).build();
        p.addListener(new Player.Listener() {
            public void onPlaybackStateChanged(int s) { System.out.println("state " + s + " dur " + p.getDuration() + " pos " + p.getCurrentPosition()); }
            public void onIsPlayingChanged(boolean b) { System.out.println("playing " + b); }
            public void onPlayerError(PlaybackException e) { System.out.println("error " + e.getErrorCodeName() + " " + e.getCause()); }
        });
        p.setMediaItem(MediaItem.fromUri(server.url + "/film.wav"));
        p.prepare();
        p.setPlayWhenReady(true);
        long end = System.currentTimeMillis() + 9000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        System.out.println("final pos " + p.getCurrentPosition());
        p.setMediaItem(MediaItem.fromUri(server.url + "/nope.wav"));
        p.prepare();
        end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        p.release();
        server.close();
    }
}
