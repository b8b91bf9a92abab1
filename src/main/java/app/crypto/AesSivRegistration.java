/*
 * Registers the AES-SIV key manager and its supporting objects, running register once from the
 * static initializer when the class first loads. Registration always installs the key manager,
 * then stops if FIPS mode is on. Otherwise it adds a primitive wrapper, then the mapping,
 * serializer, constructor and creator from AesSivConstants, to the shared Registry.
 */
package app.crypto;

import cipher.KeyManagerRegistry;
import com.google.crypto.tink.Aead;

import factory.PrimitiveFactory;
import factory.PrimitiveWrapperRegistration;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import registry.KeyClassMapping;
import registry.Registry;

import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.RegistryConfig;

public abstract class AesSivRegistration {
    static {
        PrimitiveFactory[] primitiveFactoryArr = {new PrimitiveFactory(Aead.class, 9)};
        HashMap hashMap = new HashMap();
        // Each factory is keyed by the class of primitive it builds. A second factory for the same
        // class throws IllegalArgumentException, which during static initialization makes class
        // loading fail.
        for (PrimitiveFactory primitiveFactory : primitiveFactoryArr) {
            Class primitiveClass = primitiveFactory.primitiveClass;
            if (hashMap.containsKey(primitiveClass)) {
                throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + primitiveClass.getCanonicalName());
            }
            hashMap.put(primitiveClass, primitiveFactory);
        }
        if (primitiveFactoryArr.length > 0) {
            Class firstPrimitiveClass = primitiveFactoryArr[0].primitiveClass;
        }
        Collections.unmodifiableMap(hashMap);
        int fieldNumber = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;
        try {
            register();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void register() throws GeneralSecurityException {
        KeyManagerRegistry.registerKeyManager(AesSivKeyManager.INSTANCE);
        // In FIPS mode only the key manager is registered; nothing after this point runs.
        if (TinkFipsUtil.useOnlyFips()) {
            return;
        }
        PrimitiveFactory[] primitiveFactoryArr = {new PrimitiveFactory(Aead.class, 9)};
        KeyManagerRegistry.registerPrimitiveWrapper(new PrimitiveWrapperRegistration(AesSivKey.class, primitiveFactoryArr, 8), true);
        KeyClassMapping keyClassMapping = AesSivConstants.KEY_CLASS_MAPPING;
        Registry registry = Registry.INSTANCE;
        registry.registerKeyClassMapping(keyClassMapping);
        registry.registerSerializer(AesSivConstants.KEY_PARAMETERS_SERIALIZER);
        registry.registerPrimitiveConstructor(AesSivConstants.PRIMITIVE_CONSTRUCTOR);
        registry.registerKeyCreator(AesSivConstants.KEY_CREATOR);
    }
}
