// Stand-in for Tink's ProtoKeySerialization (typeUrl, value, variant = OutputPrefixType, idRequirement; create() makes one, keeping the key material type in hashType) merged with AesCtrHmacAeadParameters.Builder (sizes, hash, variant): build() is Tink's builder's.
package serialization;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import aead.KeyVariants;

import java.security.GeneralSecurityException;

public final class KeyParams {
    // As a key record: String type URL, ByteString value, com.google.crypto.tink.proto.OutputPrefixType, Integer id.
    // As the AES-CTR-HMAC parameters builder: idRequirement = AES key size, typeUrl = HMAC key
    // size, ivSize, value = tag size, hashType, variant = aead.KeyVariants.
    public Object typeUrl;
    public Object value;
    public Object variant;
    public Object idRequirement;
    public Object ivSize;
    public Object hashType;

    public static KeyParams create(String typeUrl, Object value, Object keyMaterialType, com.google.crypto.tink.proto.OutputPrefixType variant, Integer idRequirement) {
        KeyParams record = new KeyParams();
        record.typeUrl = typeUrl;
        record.value = value;
        record.hashType = keyMaterialType;
        record.variant = variant;
        record.idRequirement = idRequirement;
        return record;
    }

    public AesCtrHmacAeadParameters build() throws GeneralSecurityException {
        return AesCtrHmacAeadParameters.builder()
                .setAesKeySizeBytes((Integer) this.idRequirement)
                .setHmacKeySizeBytes((Integer) this.typeUrl)
                .setIvSizeBytes((Integer) this.ivSize)
                .setTagSizeBytes((Integer) this.value)
                .setHashType((AesCtrHmacAeadParameters.HashType) this.hashType)
                .setVariant((AesCtrHmacAeadParameters.Variant) ((KeyVariants) this.variant).variant)
                .build();
    }
}
