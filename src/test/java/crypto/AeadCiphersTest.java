/*
 * Checks the AES-GCM and ChaCha20-Poly1305 cipher classes. The GCM key and parameter spec must
 * round-trip through a JCA Cipher with a 16-byte tag, and both ChaCha variants must interoperate
 * with Tink's own AEADs in both directions. Each case also flips a tag bit and expects decryption
 * to fail, and bad key sizes must be refused at construction.
 */
package crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.subtle.ChaCha20Poly1305;
import com.google.crypto.tink.subtle.XChaCha20Poly1305;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;
import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import org.junit.Test;

public class AeadCiphersTest {
    private static final byte[] PLAIN = "flux du soir, 42 chaînes".getBytes(StandardCharsets.UTF_8);
    private static final byte[] AD = "lot-7".getBytes(StandardCharsets.UTF_8);

    /**
     * Fixed key bytes, i * 7 + 1 cut to a byte, so every call with the same size gives the same
     * key.
     */
    private static byte[] key(int size) {
        byte[] key = new byte[size];
        for (int i = 0; i < size; i++) key[i] = (byte) (i * 7 + 1);
        return key;
    }

    /**
     * The associated data must match between encrypt and decrypt, so both directions add AD before
     * doFinal.
     */
    private static byte[] gcm(int mode, AesGcmCipher aes, byte[] iv, byte[] input) throws GeneralSecurityException {
        Cipher cipher = AesGcmCipher.gcmFactory.get();
        cipher.init(mode, aes.key, AesGcmCipher.createParameterSpec(iv));
        cipher.updateAAD(AD);
        return cipher.doFinal(input);
    }

    @Test
    public void aesGcmKeyRoundTripsWithItsParameterSpecAndRefusesATamperedTagOrABadKeySize() throws Exception {
        AesGcmCipher aes = new AesGcmCipher(key(32));
        byte[] iv = Arrays.copyOf(key(12), 12);
        GCMParameterSpec spec = (GCMParameterSpec) AesGcmCipher.createParameterSpec(iv);
        // The 128-bit tag is why the sealed text is 16 bytes longer than the plain text.
        assertEquals(128, spec.getTLen());
        assertArrayEquals(iv, spec.getIV());

        byte[] sealed = gcm(Cipher.ENCRYPT_MODE, aes, iv, PLAIN);
        assertEquals(PLAIN.length + 16, sealed.length);
        assertArrayEquals(PLAIN, gcm(Cipher.DECRYPT_MODE, aes, iv, sealed));
        // Flips the low bit of the tag's last byte, which must fail authentication.
        sealed[sealed.length - 1] ^= 1;
        assertThrows(AEADBadTagException.class, () -> gcm(Cipher.DECRYPT_MODE, aes, iv, sealed));
        // A 24-byte key is refused when the cipher is built.
        assertThrows(GeneralSecurityException.class, () -> new AesGcmCipher(key(24)));
    }

    @Test
    public void chaCha20AndXChaCha20Poly1305RoundTripAsTinkReadsThemAndRefuseATamperedTag() throws Exception {
        // Variant 0 builds ChaCha20 cores, any other XChaCha20 ones; the sealed text must be what
        // Tink's own AEADs read (nonce, ciphertext, tag: counter 1 encrypts, counter 0 keys the MAC).
        Object[][] variants = {{0, new ChaCha20Poly1305(key(32))}, {3, new XChaCha20Poly1305(key(32))}};
        for (Object[] v : variants) {
            ChaCha20Poly1305Cipher aead = new ChaCha20Poly1305Cipher((Integer) v[0], key(32));
            byte[] sealed = aead.encrypt(PLAIN, AD);
            assertArrayEquals(PLAIN, ((Aead) v[1]).decrypt(sealed, AD));
            assertArrayEquals(PLAIN, aead.decrypt(((Aead) v[1]).encrypt(PLAIN, AD), AD));
            // A tampered tag fails for both variants.
            sealed[sealed.length - 1] ^= 1;
            assertThrows(GeneralSecurityException.class, () -> aead.decrypt(sealed, AD));
        }
        // A 16-byte key is refused with InvalidKeyException.
        assertThrows(InvalidKeyException.class, () -> new ChaCha20Poly1305Cipher(0, key(16)));
    }
}
