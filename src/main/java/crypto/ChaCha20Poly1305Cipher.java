/*
 * Builds a ChaCha20-Poly1305 cipher pair over one key after the compatibility check passes. The
 * primary cipher gets initial counter 1 and the secondary gets 0. The stored variant sets each
 * core's third argument: 0 for variant 0, and 1 for any other value.
 */
package crypto;

import app.billing.HashCombiner;

import com.google.crypto.tink.shaded.protobuf.l_2;

import cipher.CipherPair;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class ChaCha20Poly1305Cipher extends CipherPair {
  public final int variant;

  public ChaCha20Poly1305Cipher(int variant, byte[] keyBytes)
      throws GeneralSecurityException {
    // Assigned before the ciphers are built because newCipher reads it.
    this.variant = variant;
    if (!HashCombiner.isCompatible(1)) {
      throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
    }
    this.primaryCipher = newCipher(1, keyBytes);
    this.secondaryCipher = newCipher(0, keyBytes);
  }

  @Override
  public final l_2 newCipher(
      int initialCounter, byte[] keyBytes)
      throws InvalidKeyException {
    switch (this.variant) {
      case 0:
        return new ChaChaCipherCore(keyBytes, initialCounter, 0);
      default:
        return new ChaChaCipherCore(keyBytes, initialCounter, 1);
    }
  }
}
