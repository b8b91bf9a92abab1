// Stand-in for Tink's MutableSerializationRegistry (shrunk name): b is the global one, a parses a key record with the parsers of registry.Registry, or, for a type nobody registered, keeps it as Tink's LegacyProtoKey.
package o6;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.Util;
import serialization.KeyParams;

public final class m_2 {
    public static final m_2 b = new m_2();

    public Key a(KeyParams keyRecord) throws GeneralSecurityException {
        if (registry.Registry.INSTANCE.keyCreators.containsKey(Util.toBytesFromPrintableAscii((String) keyRecord.typeUrl))) {
            return registry.Registry.INSTANCE.parseKey(keyRecord);
        }
        ProtoKeySerialization serialization = ProtoKeySerialization.create(
                (String) keyRecord.typeUrl,
                (ByteString) keyRecord.value,
                material((KeyData.KeyMaterialType) keyRecord.hashType),
                prefix((com.google.crypto.tink.proto.OutputPrefixType) keyRecord.variant),
                (Integer) keyRecord.idRequirement);
        // The key is always built with insecure secret-key access, so secret key material is
        // accepted without a token. Tink's registry takes the access from its caller instead, and
        // LegacyProtoKey rejects a secret key when that access is null.
        return new LegacyProtoKey(serialization, InsecureSecretKeyAccess.get());
    }

    private static ProtoKeySerialization.KeyMaterialType material(KeyData.KeyMaterialType type) {
        switch (type) {
            case SYMMETRIC:
                return ProtoKeySerialization.KeyMaterialType.SYMMETRIC;
            case ASYMMETRIC_PRIVATE:
                return ProtoKeySerialization.KeyMaterialType.ASYMMETRIC_PRIVATE;
            case ASYMMETRIC_PUBLIC:
                return ProtoKeySerialization.KeyMaterialType.ASYMMETRIC_PUBLIC;
            case REMOTE:
                return ProtoKeySerialization.KeyMaterialType.REMOTE;
            default:
                return ProtoKeySerialization.KeyMaterialType.UNKNOWN_KEYMATERIAL;
        }
    }

    private static ProtoKeySerialization.OutputPrefixType prefix(com.google.crypto.tink.proto.OutputPrefixType type) {
        switch (type) {
            case TINK:
                return ProtoKeySerialization.OutputPrefixType.TINK;
            case LEGACY:
                return ProtoKeySerialization.OutputPrefixType.LEGACY;
            case RAW:
                return ProtoKeySerialization.OutputPrefixType.RAW;
            case CRUNCHY:
                return ProtoKeySerialization.OutputPrefixType.CRUNCHY;
            default:
                return ProtoKeySerialization.OutputPrefixType.UNKNOWN_PREFIX;
        }
    }
}
