// Stand-in for Tink's KeyParser function (ProtoKeySerialization -> Key): ModeHandler's parseKey.
package serialization;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Key;

public interface ProtoKeyReader {
    Key parseKey(KeyParams keyParams) throws GeneralSecurityException;
}
