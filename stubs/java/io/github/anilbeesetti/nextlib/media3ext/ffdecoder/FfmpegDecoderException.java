// Stand-in for NextLib's FfmpegDecoderException: what the FFmpeg audio decoder throws when it cannot open a codec.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

public class FfmpegDecoderException extends Exception {
    public FfmpegDecoderException(String message) {
        super(message);
    }
}
