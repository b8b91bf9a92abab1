// Stand-in for Tink's ParametersParser, registered by key type URL.
package registry;

import keytype.KeyType;

public final class KeyTypeSerializer {
    public final KeyType keyType;

    public KeyTypeSerializer(KeyType keyType) {
        this.keyType = keyType;
    }
}
