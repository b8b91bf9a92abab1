// Stand-in for Tink's Aead / DeterministicAead primitive interface (encrypt, decrypt with associated data).
package cipher;

import java.security.GeneralSecurityException;

public interface Primitive {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
