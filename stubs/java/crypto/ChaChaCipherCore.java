// Stand-in for Tink's ChaCha20 (kind 0) and XChaCha20 (kind 1) cipher cores with an initial block counter: Tink's InsecureNonceChaCha20 / InsecureNonceXChaCha20 do the work.
package crypto;

import com.google.crypto.tink.aead.internal.InsecureNonceChaCha20;
import com.google.crypto.tink.aead.internal.InsecureNonceXChaCha20;
import com.google.crypto.tink.shaded.protobuf.l_2;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class ChaChaCipherCore extends l_2 {
    public final int kind;
    public final InsecureNonceChaCha20 chaCha20;
    public final InsecureNonceXChaCha20 xChaCha20;

    public ChaChaCipherCore(byte[] key, int initialCounter, int kind) throws InvalidKeyException {
        this.kind = kind;
        this.chaCha20 = kind == 0 ? new InsecureNonceChaCha20(key, initialCounter) : null;
        this.xChaCha20 = kind == 0 ? null : new InsecureNonceXChaCha20(key, initialCounter);
    }

    @Override
    public int a() {
        return this.kind == 0 ? this.chaCha20.nonceSizeInBytes() : InsecureNonceXChaCha20.NONCE_SIZE_IN_BYTES;
    }

    @Override
    public byte[] b(byte[] nonce, byte[] input) throws GeneralSecurityException {
        return this.kind == 0 ? this.chaCha20.encrypt(nonce, input) : this.xChaCha20.encrypt(nonce, input);
    }
}
