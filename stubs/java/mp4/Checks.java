// Stand-in for a Media3 bitstream check (renamed): a false condition is an unsupported stream.
package mp4;

public final class Checks {
    private Checks() {
    }

    public static void check(boolean condition) throws BitstreamException {
        if (!condition) {
            throw new BitstreamException("unsupported bitstream");
        }
    }
}
