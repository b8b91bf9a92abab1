/*
 * Stateless singleton key manager that turns a keyset wrapper into an AesSivCipher and reports
 * Aead as both its primitive class and its key class. Its shared logger records the
 * prefix-matched decryption failures from AesSivCipher.
 */
package app.crypto;

import android.support.v4.media.session.a0_2;

import cipher.KeyManager;
import com.google.crypto.tink.Aead;

import java.util.logging.Logger;

public final class AesSivKeyManager implements KeyManager {
    public static final AesSivKeyManager INSTANCE = new AesSivKeyManager();
    public static final Logger logger = Logger.getLogger(AesSivKeyManager.class.getName());

    @Override // cipher.KeyManager
    public final Object createPrimitive(a0_2 keysetWrapper) {
        return new AesSivCipher(keysetWrapper);
    }

    @Override // cipher.KeyManager
    public final Class getPrimitiveClass() {
        return Aead.class;
    }

    @Override // cipher.KeyManager
    public final Class getKeyClass() {
        return Aead.class;
    }
}
