// Stand-in for Tink's per-thread JCE Cipher holders (ThreadLocal over EngineFactory.CIPHER); kind 2, the one the tree makes, is AES/GCM/NoPadding.
package support;

import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherFactory extends ThreadLocal<Cipher> {
    public final int kind;

    public CipherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    protected Cipher initialValue() {
        try {
            return EngineFactory.CIPHER.getInstance("AES/GCM/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
