// Stand-in for Tink's ChaCha20Poly1305Base (AEAD over two cipher cores, RFC 8439): output nonce || ciphertext || tag; Tink's cores and Poly1305 do the work.
package cipher;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.internal.Poly1305;
import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.Random;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;

/**
 * Encrypts by drawing a random nonce, encrypting with primaryCipher and tagging with Poly1305,
 * keyed from secondaryCipher's keystream over 32 zero bytes; decrypt splits the input into nonce,
 * body and tag, and checks the tag before it decrypts.
 */
public abstract class CipherPair implements Aead {
    // primaryCipher (counter 1) encrypts; secondaryCipher (counter 0) gives the Poly1305 key.
    public l_2 primaryCipher;
    public l_2 secondaryCipher;

    public abstract l_2 newCipher(int initialCounter, byte[] key) throws InvalidKeyException;

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] nonce = Random.randBytes(this.primaryCipher.a());
        byte[] ciphertext = this.primaryCipher.b(nonce, plaintext);
        byte[] tag = Poly1305.computeMac(macKey(nonce), macData(associatedData, ciphertext));
        return Bytes.concat(nonce, ciphertext, tag);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int nonceSize = this.primaryCipher.a();
        if (ciphertext.length < nonceSize + Poly1305.MAC_TAG_SIZE_IN_BYTES) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] nonce = Arrays.copyOf(ciphertext, nonceSize);
        byte[] body = Arrays.copyOfRange(ciphertext, nonceSize, ciphertext.length - Poly1305.MAC_TAG_SIZE_IN_BYTES);
        byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - Poly1305.MAC_TAG_SIZE_IN_BYTES, ciphertext.length);
        Poly1305.verifyMac(macKey(nonce), macData(associatedData, body), tag);
        return this.primaryCipher.b(nonce, body);
    }

    private byte[] macKey(byte[] nonce) throws GeneralSecurityException {
        return this.secondaryCipher.b(nonce, new byte[Poly1305.MAC_KEY_SIZE_IN_BYTES]);
    }

    // aad || pad16 || ciphertext || pad16 || le64(aad length) || le64(ciphertext length)
    private static byte[] macData(byte[] associatedData, byte[] ciphertext) {
        byte[] aad = associatedData == null ? new byte[0] : associatedData;
        int aadPadded = (aad.length + 15) / 16 * 16;
        int ciphertextPadded = (ciphertext.length + 15) / 16 * 16;
        ByteBuffer macData = ByteBuffer.allocate(aadPadded + ciphertextPadded + 16).order(ByteOrder.LITTLE_ENDIAN);
        macData.put(aad);
        macData.position(aadPadded);
        macData.put(ciphertext);
        macData.position(aadPadded + ciphertextPadded);
        macData.putLong(aad.length);
        macData.putLong(ciphertext.length);
        return macData.array();
    }
}
