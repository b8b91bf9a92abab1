// Stand-in for Tink's Bytes.copyFrom: an immutable copy of a byte array (Tink's util.Bytes).
package bytes;

import com.google.crypto.tink.util.Bytes;

public final class ByteArrays {
    private ByteArrays() {
    }

    public static Bytes from(byte[] value) {
        return Bytes.copyFrom(value);
    }
}
