// Stand-in for Tink's Bytes as a map key (renamed): a byte array compared by value (Tink's Bytes does the work).
package primitive;

import com.google.crypto.tink.util.Bytes;

public final class KeyWrapper {
    public final Bytes bytes;

    public KeyWrapper(byte[] value) {
        this.bytes = Bytes.copyFrom(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyWrapper && ((KeyWrapper) other).bytes.equals(this.bytes);
    }

    @Override
    public int hashCode() {
        return this.bytes.hashCode();
    }
}
