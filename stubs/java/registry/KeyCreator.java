// Stand-in for Tink's KeyParser: the key type URL it answers and the parse function (ModeHandler's parseKey).
package registry;

import keytype.KeyType;

import serialization.ProtoKeyReader;

public final class KeyCreator {
    public final KeyType keyType;
    public final ProtoKeyReader reader;

    public KeyCreator(KeyType keyType, ProtoKeyReader reader) {
        this.keyType = keyType;
        this.reader = reader;
    }
}
