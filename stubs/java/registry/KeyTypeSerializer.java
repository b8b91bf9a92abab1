// Stand-in for Tink's ParametersParser, registered by key type URL.
package registry;

import com.google.crypto.tink.util.Bytes;

public final class KeyTypeSerializer {
    public final Bytes keyType;

    public KeyTypeSerializer(Bytes keyType) {
        this.keyType = keyType;
    }
}
