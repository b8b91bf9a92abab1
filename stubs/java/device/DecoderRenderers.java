// Stand-in for the device's video and audio decoders (MediaCodec / FFmpeg renderers): one renderer per track type that reads the samples in step with the playback position and drops them; the selector names the decoder an audio format gets (a software one when it lists none). Subtitles go to Media3's own TextRenderer.
package device;

import android.os.Handler;
import android.util.Log;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

public final class DecoderRenderers implements RenderersFactory {
    private final MediaCodecSelector selector;

    public DecoderRenderers(MediaCodecSelector selector) {
        this.selector = selector;
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener video, AudioRendererEventListener audio,
                                      TextOutput text, MetadataOutput metadata) {
        // Unlike the MediaCodec renderers, neither dropping renderer reports to the video or audio
        // listener, and the metadata output is never used, since no renderer here reads metadata.
        return new Renderer[]{new Dropping(C.TRACK_TYPE_VIDEO, null), new Dropping(C.TRACK_TYPE_AUDIO, selector), new TextRenderer(text, eventHandler.getLooper())};
    }

    /** Takes every format of its track type; reads samples up to 200 ms ahead of the position and drops them. */
    static final class Dropping extends BaseRenderer {
        private final MediaCodecSelector selector;
        private final DecoderInputBuffer buffer = new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
        private final FormatHolder formatHolder = new FormatHolder();
        private long lastSampleUs = Long.MIN_VALUE;
        private boolean ended;

        Dropping(int trackType, MediaCodecSelector selector) {
            super(trackType);
            this.selector = selector;
        }

        @Override
        public String getName() {
            return "decodeur-appareil-" + getTrackType();
        }

        @Override
        public int supportsFormat(Format format) {
            return RendererCapabilities.create(MimeTypes.getTrackType(format.sampleMimeType) == getTrackType()
                    ? C.FORMAT_HANDLED : C.FORMAT_UNSUPPORTED_TYPE);
        }

        @Override
        protected void onPositionReset(long positionUs, boolean joining) {
            lastSampleUs = Long.MIN_VALUE;
            ended = false;
        }

        @Override
        public void render(long positionUs, long elapsedRealtimeUs) {
            while (!ended && lastSampleUs < positionUs + 200_000) {
                buffer.clear();
                int result = readSource(formatHolder, buffer, 0);
                if (result == C.RESULT_FORMAT_READ) {
                    decoderFor(formatHolder.format);
                    continue;
                }
                if (result != C.RESULT_BUFFER_READ) return;
                if (buffer.isEndOfStream()) {
                    ended = true;
                    return;
                }
                lastSampleUs = buffer.timeUs;
            }
        }

        private void decoderFor(Format format) {
            if (selector == null || format == null || format.sampleMimeType == null) return;
            try {
                List decoders = selector.getDecoderInfos(format.sampleMimeType, false, false);
                Log.d("DecodeurAppareil", format.sampleMimeType + " : " + (decoders.isEmpty() ? "décodeur logiciel" : decoders.get(0)));
            } catch (MediaCodecUtil.DecoderQueryException e) {
                Log.w("DecodeurAppareil", "liste des décodeurs illisible", e);
            }
        }

        @Override
        public boolean isReady() {
            return ended || isSourceReady();
        }

        @Override
        public boolean isEnded() {
            return ended;
        }
    }
}
