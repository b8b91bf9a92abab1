/*
 * Checks ModeHandler.parseKey against Tink's own global serialization registry for seven symmetric
 * key kinds and four output prefix types, then feeds it malformed records. Both parsers get the
 * same type URL, serialized proto, prefix and id requirement, so any difference shows up as a
 * failed equalsKey. The second test pins the exception types and messages for a wrong type URL, an
 * unsupported version, a bad key length, an unknown prefix, an unparsable proto and a too-short
 * HMAC tag.
 */
package app.cast2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesCtrKey;
import com.google.crypto.tink.proto.AesCtrParams;
import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import org.junit.Test;
import com.google.crypto.tink.proto.OutputPrefixType;
import serialization.KeyParams;

public class ModeHandlerKeyParsingTest {
    /**
     * This is the prefix of every type URL; the proto message name is appended to it.
     */
    private static final String URL = "type.googleapis.com/google.crypto.tink.";

    private static ByteString bytes(int size) {
        byte[] b = new byte[size];
        // Deterministic bytes (3, 4, 5, and so on) give both parsers identical key material; only
        // the length matters.
        for (int i = 0; i < size; i++) b[i] = (byte) (i + 3);
        return ByteString.copyFrom(b);
    }

    private static KeyParams record(String type, ByteString value, OutputPrefixType prefix) {
        KeyParams record = new KeyParams();
        record.typeUrl = URL + type;
        record.value = value;
        record.variant = prefix;
        // Tink keys with a RAW prefix carry no id requirement while other prefixes need one, so
        // RAW gets null and the rest get 0x2a.
        record.idRequirement = prefix == OutputPrefixType.RAW ? null : 0x2a;
        return record;
    }

    @Test
    public void everyKindParsesToTheKeyTinkItselfReadsForEachOutputPrefixType() throws Exception {
        // Registering the AEAD and deterministic AEAD configs loads the parsers that produce the
        // expected key; AesSivKey needs the second one.
        AeadConfig.register();
        DeterministicAeadConfig.register();
        // Each row gives the number passed to ModeHandler, the proto name that builds the type
        // URL, and a valid serialized key. AES-SIV needs 64 key bytes.
        Object[][] kinds = {
            {16, "AesCtrHmacAeadKey", AesCtrHmacAeadKey.newBuilder()
                    .setAesCtrKey(AesCtrKey.newBuilder().setParams(AesCtrParams.newBuilder().setIvSize(16)).setKeyValue(bytes(16)))
                    .setHmacKey(HmacKey.newBuilder().setParams(HmacParams.newBuilder().setHash(HashType.SHA256).setTagSize(16)).setKeyValue(bytes(32)))
                    .build().toByteString()},
            {17, "AesEaxKey", AesEaxKey.newBuilder().setParams(AesEaxParams.newBuilder().setIvSize(16)).setKeyValue(bytes(16)).build().toByteString()},
            {18, "AesGcmKey", AesGcmKey.newBuilder().setKeyValue(bytes(32)).build().toByteString()},
            {19, "AesGcmSivKey", AesGcmSivKey.newBuilder().setKeyValue(bytes(16)).build().toByteString()},
            {20, "ChaCha20Poly1305Key", ChaCha20Poly1305Key.newBuilder().setKeyValue(bytes(32)).build().toByteString()},
            {21, "XChaCha20Poly1305Key", XChaCha20Poly1305Key.newBuilder().setKeyValue(bytes(32)).build().toByteString()},
            {27, "AesSivKey", AesSivKey.newBuilder().setKeyValue(bytes(64)).build().toByteString()},
        };
        // The two arrays are parallel and indexed by p, so an entry's position in one must match
        // its position in the other.
        OutputPrefixType[] prefixes = {OutputPrefixType.TINK, OutputPrefixType.LEGACY, OutputPrefixType.RAW, OutputPrefixType.CRUNCHY};
        ProtoKeySerialization.OutputPrefixType[] tinkPrefixes = {ProtoKeySerialization.OutputPrefixType.TINK,
            ProtoKeySerialization.OutputPrefixType.LEGACY, ProtoKeySerialization.OutputPrefixType.RAW, ProtoKeySerialization.OutputPrefixType.CRUNCHY};
        for (Object[] kind : kinds) {
            for (int p = 0; p < prefixes.length; p++) {
                OutputPrefixType prefix = prefixes[p];
                KeyParams record = record((String) kind[1], (ByteString) kind[2], prefix);
                // A new handler is built for each kind from that row's number.
                Key parsed = new ModeHandler((Integer) kind[0]).parseKey(record);
                // The expected key is parsed as symmetric key material with insecure secret
                // access, which is required to read raw key bytes.
                Key expected = MutableSerializationRegistry.globalInstance().parseKey(
                        ProtoKeySerialization.create((String) record.typeUrl, (ByteString) record.value,
                                ProtoKeySerialization.KeyMaterialType.SYMMETRIC,
                                tinkPrefixes[p], (Integer) record.idRequirement),
                        InsecureSecretKeyAccess.get());
                // The message names the kind, the prefix and the parsed parameters, so a failing
                // combination is easy to find.
                assertTrue(kind[1] + " " + prefix + ": " + parsed.getParameters(), parsed.equalsKey(expected));
            }
        }
    }

    @Test
    public void badRecordsAreRejected() {
        ModeHandler siv = new ModeHandler(27);
        ByteString good = AesSivKey.newBuilder().setKeyValue(bytes(64)).build().toByteString();
        // The handler for 27 gets a record typed AesGcmKey, and the mismatch is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> siv.parseKey(record("AesGcmKey", good, OutputPrefixType.TINK)));
        // A version field of 1 is refused with this message.
        assertEquals("Only version 0 keys are accepted", assertThrows(GeneralSecurityException.class, () -> siv.parseKey(
                record("AesSivKey", AesSivKey.newBuilder().setVersion(1).setKeyValue(bytes(64)).build().toByteString(), OutputPrefixType.TINK))).getMessage());
        // A 16-byte key for AES-SIV fails on its length.
        assertThrows(InvalidAlgorithmParameterException.class, () -> siv.parseKey(
                record("AesSivKey", AesSivKey.newBuilder().setKeyValue(bytes(16)).build().toByteString(), OutputPrefixType.TINK)));
        // UNKNOWN_PREFIX is refused, and the message shows its number, 0.
        assertEquals("Unable to parse OutputPrefixType: 0", assertThrows(GeneralSecurityException.class,
                () -> siv.parseKey(record("AesSivKey", good, OutputPrefixType.UNKNOWN_PREFIX))).getMessage());
        // A single 0xff byte is not a valid proto, so parsing fails with a message that names the
        // key type.
        assertEquals("Parsing AesSivKey failed", assertThrows(GeneralSecurityException.class,
                () -> siv.parseKey(record("AesSivKey", ByteString.copyFrom(new byte[] {(byte) 0xff}), OutputPrefixType.TINK))).getMessage());
        // Inner checks of the merged AES-CTR-HMAC record: a 9-byte tag is refused.
        ByteString shortTag = AesCtrHmacAeadKey.newBuilder()
                .setAesCtrKey(AesCtrKey.newBuilder().setParams(AesCtrParams.newBuilder().setIvSize(16)).setKeyValue(bytes(16)))
                .setHmacKey(HmacKey.newBuilder().setParams(HmacParams.newBuilder().setHash(HashType.SHA256).setTagSize(9)).setKeyValue(bytes(32)))
                .build().toByteString();
        // Handler 16 is the AES-CTR-HMAC kind from the table above.
        assertThrows(GeneralSecurityException.class, () -> new ModeHandler(16).parseKey(record("AesCtrHmacAeadKey", shortTag, OutputPrefixType.TINK)));
    }
}
