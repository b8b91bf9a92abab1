// Stand-in for Tink's KeyParser function (ProtoKeySerialization -> Key): ModeHandler's parseKey.
package serialization;

import java.security.GeneralSecurityException;

import keys.ParsedKey;

public interface ProtoKeyReader {
    ParsedKey parseKey(KeyParams keyParams) throws GeneralSecurityException;
}
