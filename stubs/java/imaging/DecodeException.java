// Stand-in for Media3's ImageDecoderException (renamed).
package imaging;

public final class DecodeException extends Exception {
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecodeException(Throwable cause) {
        super(cause);
    }
}
