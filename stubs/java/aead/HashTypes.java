// Stand-in for AesCtrHmacAeadProtoSerialization's hash conversion: Tink's proto HashType -> Tink's AesCtrHmacAeadParameters.HashType.
package aead;

import com.google.crypto.tink.proto.HashType;

import java.security.GeneralSecurityException;

/**
 * Maps the five proto hash types to Tink's AES-CTR-HMAC hash types; any other throws
 * GeneralSecurityException naming its number.
 */
public final class HashTypes {
    private HashTypes() {
    }

    public static com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType convert(HashType hash) throws GeneralSecurityException {
        switch (hash) {
            case SHA1:
                return com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType.SHA1;
            case SHA224:
                return com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType.SHA224;
            case SHA256:
                return com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType.SHA256;
            case SHA384:
                return com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType.SHA384;
            case SHA512:
                return com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType.SHA512;
            default:
                throw new GeneralSecurityException("Unable to parse HashType: " + hash.getNumber());
        }
    }
}
