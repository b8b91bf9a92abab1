// Stand-in for Tink's raw AES-SIV primitive (subtle.AesSiv, no output prefix) built from a parsed AES-SIV key: Tink does the cipher.
package app.crypto;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.subtle.AesSiv;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.Key;

public final class AesSivPrimitive implements Aead {
    public final AesSiv aesSiv;

    public AesSivPrimitive(Key key) throws GeneralSecurityException {
        this.aesSiv = new AesSiv(((AesSivKey) key).getKeyBytes().toByteArray(InsecureSecretKeyAccess.get()));
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return this.aesSiv.encryptDeterministically(plaintext, associatedData);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return this.aesSiv.decryptDeterministically(ciphertext, associatedData);
    }
}
