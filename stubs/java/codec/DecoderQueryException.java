// Stand-in for Media3's MediaCodecUtil.DecoderQueryException (renamed): the device's codec list could not be read.
package codec;

public final class DecoderQueryException extends Exception {
    public DecoderQueryException(Throwable cause) {
        super(cause);
    }
}
