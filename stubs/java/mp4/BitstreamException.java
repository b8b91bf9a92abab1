// Stand-in for a Media3 bitstream parse failure (renamed).
package mp4;

public class BitstreamException extends Exception {
    public BitstreamException(String message) {
        super(message);
    }
}
