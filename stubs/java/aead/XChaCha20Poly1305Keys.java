// Stand-in for Tink's XChaCha20Poly1305Key.create(variant, keyBytes, id): Tink checks the key size and the id.
package aead;

import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Key;
import secret.SecretData;

public final class XChaCha20Poly1305Keys {
    private XChaCha20Poly1305Keys() {
    }

    public static Key create(KeyVariants variant, SecretData keyBytes, Integer idRequirement) throws GeneralSecurityException {
        return XChaCha20Poly1305Key.create((XChaCha20Poly1305Parameters.Variant) variant.variant, keyBytes.bytes, idRequirement);
    }
}
