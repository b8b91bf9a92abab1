// Stand-in for Tink's Registry: keeps the primitive wrappers (by primitive class) and key type managers that AesSivRegistration registers, and hands keys and primitive sets to them.
package cipher;

import android.support.v4.media.session.a0_2;

import factory.PrimitiveFactory;
import factory.PrimitiveWrapperRegistration;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.crypto.tink.Key;

public final class KeyManagerRegistry {
    public static final Map<Class, KeyManager> wrappers = new ConcurrentHashMap<>();
    public static final Map<Class, PrimitiveWrapperRegistration> keyManagers = new ConcurrentHashMap<>();

    private KeyManagerRegistry() {
    }

    public static void registerKeyManager(KeyManager wrapper) {
        wrappers.put(wrapper.getPrimitiveClass(), wrapper);
    }

    // newKeyAllowed only matters for creating new keys, which nothing here does.
    public static void registerPrimitiveWrapper(PrimitiveWrapperRegistration keyManager, boolean newKeyAllowed) {
        keyManagers.put(keyManager.keyClass, keyManager);
    }

    // The raw primitive of a parsed key, from the factory of the key type manager that handles it.
    public static Object getPrimitive(Key key, Class primitiveClass) throws GeneralSecurityException {
        for (PrimitiveWrapperRegistration keyManager : keyManagers.values()) {
            PrimitiveFactory factory = (PrimitiveFactory) keyManager.factories.get(primitiveClass);
            if (factory != null && keyManager.handles(key)) {
                return factory.getPrimitive(key);
            }
        }
        throw new GeneralSecurityException("No key manager for " + key.getClass().getName() + " and primitive " + primitiveClass.getName());
    }

    // One primitive over a primitive set, from the wrapper registered for the primitive class.
    public static Object wrap(a0_2 primitiveSet, Class primitiveClass) throws GeneralSecurityException {
        KeyManager wrapper = wrappers.get(primitiveClass);
        if (wrapper == null) {
            throw new GeneralSecurityException("No wrapper found for " + primitiveClass.getName());
        }
        return wrapper.createPrimitive(primitiveSet);
    }
}
