// Stand-in for Tink's KeyParser: the key type URL it answers and the parse function (ModeHandler's parseKey).
package registry;

import com.google.crypto.tink.util.Bytes;

import serialization.ProtoKeyReader;

public final class KeyCreator {
    public final Bytes keyType;
    public final ProtoKeyReader reader;

    public KeyCreator(Bytes keyType, ProtoKeyReader reader) {
        this.keyType = keyType;
        this.reader = reader;
    }
}
