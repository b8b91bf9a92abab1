// Stand-in for Kotlin's String.encodeToByteArray (renamed): UTF-8 bytes.
package encoding;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
