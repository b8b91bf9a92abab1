// Stand-in for Tink's MutableSerializationRegistry: keeps the AES-SIV serializers, parsers and constructor that AesSivRegistration registers; parseKey hands a key record to the parser of its type URL.
package registry;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.util.Bytes;
import serialization.KeyParams;

/**
 * Each register method just puts into a map, so a second entry under a key quietly replaces the
 * first, unlike Tink, which throws when a different serializer or parser is registered there.
 */
public final class Registry {
    public static final Registry INSTANCE = new Registry();

    public final Map<Class, KeyClassMapping> keyClassMappings = new ConcurrentHashMap<>();
    public final Map<Bytes, KeyTypeSerializer> serializers = new ConcurrentHashMap<>();
    public final Map<Class, PrimitiveConstructor> primitiveConstructors = new ConcurrentHashMap<>();
    public final Map<Bytes, KeyCreator> keyCreators = new ConcurrentHashMap<>();

    public void registerKeyClassMapping(KeyClassMapping mapping) {
        this.keyClassMappings.put(mapping.parametersClass, mapping);
    }

    public void registerSerializer(KeyTypeSerializer serializer) {
        this.serializers.put(serializer.keyType, serializer);
    }

    public void registerPrimitiveConstructor(PrimitiveConstructor constructor) {
        this.primitiveConstructors.put(constructor.primitiveClass, constructor);
    }

    public void registerKeyCreator(KeyCreator creator) {
        this.keyCreators.put(creator.keyType, creator);
    }

    public Key parseKey(KeyParams keyRecord) throws GeneralSecurityException {
        KeyCreator creator = this.keyCreators.get(Util.toBytesFromPrintableAscii((String) keyRecord.typeUrl));
        if (creator == null) {
            throw new GeneralSecurityException("No key parser for " + keyRecord.typeUrl);
        }
        return creator.reader.parseKey(keyRecord);
    }
}
