// Stand-in for the native FFmpeg audio decoder library (NextLib's ffdecoder): no native library here, so decoder() answers each frame with silence, little-endian 16-bit PCM of the track's channel count (1536 samples for AC-3/E-AC-3, 1024 otherwise) at the track's rate; prendEnCharge lists the codecs FFmpeg decodes.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

import z0.q_2;

public final class DecodeurAudioFfmpeg {
    private static final List<String> CODECS = Arrays.asList("audio/mp4a-latm", "audio/mpeg", "audio/mpeg-L1",
            "audio/mpeg-L2", "audio/ac3", "audio/eac3", "audio/eac3-joc", "audio/true-hd", "audio/vnd.dts",
            "audio/vnd.dts.hd", "audio/vorbis", "audio/opus", "audio/3gpp", "audio/amr-wb", "audio/flac",
            "audio/alac", "audio/g711-mlaw", "audio/g711-alaw");

    private final String mimeType;
    private final int sampleRate;
    private final int channelCount;

    public DecodeurAudioFfmpeg(q_2 format) throws FfmpegDecoderException {
        if (!prendEnCharge(format.n)) {
            throw new FfmpegDecoderException("codec non pris en charge : " + format.n);
        }
        this.mimeType = format.n;
        this.sampleRate = format.E > 0 ? format.E : 48000;
        this.channelCount = format.D > 0 ? format.D : 2;
    }

    public static boolean prendEnCharge(String mimeType) {
        return CODECS.contains(mimeType);
    }

    /** One decoded frame: silence of the codec's frame length. */
    public ByteBuffer decoder(byte[] frame, long timeUs) {
        int samples = mimeType.startsWith("audio/ac3") || mimeType.startsWith("audio/eac3") ? 1536 : 1024;
        return ByteBuffer.allocate(samples * channelCount * 2).order(ByteOrder.LITTLE_ENDIAN);
    }

    public boolean pcm16Bits() {
        return true;
    }

    public int frequence() {
        return sampleRate;
    }

    public int canaux() {
        return channelCount;
    }

    /** Flush after a seek: nothing is buffered here. */
    public void vider() {
    }

    /** Frees the native decoder: nothing to free here. */
    public void liberer() {
    }
}
