// Stand-in for a Tink key type URL as Bytes (Util.toBytesFromPrintableAscii), equal by value: the registry's key for parsers.
package keytype;

import com.google.crypto.tink.util.Bytes;

public final class KeyType {
    public final Bytes typeUrl;

    public KeyType(Bytes typeUrl) {
        this.typeUrl = typeUrl;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof KeyType && ((KeyType) obj).typeUrl.equals(this.typeUrl);
    }

    @Override
    public int hashCode() {
        return this.typeUrl.hashCode();
    }
}
