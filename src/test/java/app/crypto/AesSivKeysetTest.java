/*
 * Checks that AES-SIV registration installs its key manager, key creator, parameters serializer,
 * key class mapping and primitive constructor, then builds Aead keysets from parsed keys and
 * checks their ciphertext layout. entry turns 64 filled bytes into a serialized key record, parses
 * it through the registry, and pairs the key manager's primitive with that key's output prefix.
 * keyset wraps a list of such entries and a primary through the registered Aead wrapper. The test
 * calls register() before it builds any entry or keyset.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.support.v4.media.session.a0_2;
import cipher.KeyManagerRegistry;
import com.google.crypto.tink.Aead;
import cipher.PrimitiveEntry;
import com.google.crypto.tink.daead.AesSivKey;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.google.crypto.tink.Key;
import keyset.KeysetMaterial;
import org.junit.Test;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.internal.Util;
import registry.Registry;
import serialization.KeyParams;

public class AesSivKeysetTest {
    private static final String URL = "type.googleapis.com/google.crypto.tink.AesSivKey";
    private static final byte[] PLAIN = "liste des favoris".getBytes(StandardCharsets.UTF_8);
    private static final byte[] AD = "profil-1".getBytes(StandardCharsets.UTF_8);

    // A serialized AES-SIV key, parsed through the registered key parser, and its raw primitive
    // from the registered key manager's factory.
    private static PrimitiveEntry entry(OutputPrefixType prefix, Integer id, int seed) throws GeneralSecurityException {
        // AES-SIV takes a 64-byte key, and filling it with the seed gives each entry distinct key
        // material.
        byte[] keyBytes = new byte[64];
        Arrays.fill(keyBytes, (byte) seed);
        KeyParams record = new KeyParams();
        record.typeUrl = URL;
        record.value = com.google.crypto.tink.proto.AesSivKey.newBuilder()
                .setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString.copyFrom(keyBytes)).build().toByteString();
        record.variant = prefix;
        record.idRequirement = id;
        Key key = Registry.INSTANCE.parseKey(record);
        // A null id is stored as 0 in the entry, and the prefix bytes come from the parsed key, so
        // a RAW key carries an empty prefix.
        return new PrimitiveEntry(KeyManagerRegistry.getPrimitive(key, Aead.class),
                ((AesSivKey) key).getOutputPrefix().toByteArray(), id == null ? 0 : id);
    }

    private static Aead keyset(List entries, PrimitiveEntry primary) throws GeneralSecurityException {
        return (Aead) KeyManagerRegistry.wrap(new a0_2(entries, primary, new KeysetMaterial(Collections.emptyList())), Aead.class);
    }

    @Test
    public void registeredKeysetEncryptsWithThePrimaryAndItsPrefixAndDecryptsByPrefixThenByRawKeys() throws Exception {
        AesSivRegistration.register();
        // assertSame compares identity, so registration must store these exact constant instances
        // and not copies.
        assertSame(AesSivKeyManager.INSTANCE, KeyManagerRegistry.wrappers.get(Aead.class));
        assertSame(AesSivConstants.KEY_CREATOR, Registry.INSTANCE.keyCreators.get(Util.toBytesFromPrintableAscii(URL)));
        assertSame(AesSivConstants.KEY_PARAMETERS_SERIALIZER, Registry.INSTANCE.serializers.get(Util.toBytesFromPrintableAscii(URL)));
        assertSame(AesSivConstants.KEY_CLASS_MAPPING, Registry.INSTANCE.keyClassMappings.get(AesSivParameters.class));
        assertSame(AesSivConstants.PRIMITIVE_CONSTRUCTOR, Registry.INSTANCE.primitiveConstructors.get(AesSivPrimitive.class));

        // The TINK key gets id 0x2a, while the RAW key has no id requirement.
        PrimitiveEntry tink = entry(OutputPrefixType.TINK, 0x2a, 1);
        PrimitiveEntry raw = entry(OutputPrefixType.RAW, null, 2);
        Aead both = keyset(Arrays.asList(tink, raw), tink);
        byte[] sealed = both.encrypt(PLAIN, AD);
        // A TINK prefix is the byte 1 followed by the four-byte big-endian key id, so 0x2a gives
        // 01 00 00 00 2a.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 0x2a}, Arrays.copyOf(sealed, 5));
        assertArrayEquals(PLAIN, both.decrypt(sealed, AD));

        // A raw primary writes no prefix; the two-key set finds it among its raw keys.
        byte[] rawSealed = keyset(Collections.singletonList(raw), raw).encrypt(PLAIN, AD);
        // AES-SIV is deterministic, so a raw primary's output equals the bare primitive's output
        // for the same input and associated data, byte for byte.
        assertArrayEquals(((Aead) raw.primitive).encrypt(PLAIN, AD), rawSealed);
        assertArrayEquals(PLAIN, both.decrypt(rawSealed, AD));

        // Flipping one bit of the last byte makes the synthetic IV check fail under the TINK key,
        // and no raw key accepts it either, so decrypt throws instead of returning data.
        sealed[sealed.length - 1] ^= 1;
        assertThrows(GeneralSecurityException.class, () -> both.decrypt(sealed, AD));
    }
}
