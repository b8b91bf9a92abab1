/*
 * Holds the static objects for the AES-SIV key type, built once when the class loads. A key-class
 * mapping, a serializer, a primitive constructor and a key creator are all tied to one key type,
 * and there is also a lookup from OutputPrefixType to Variant. AesSivRegistration.register hands
 * the first four to the Registry.
 */
package app.crypto;

import app.cast2.ModeHandler;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import registry.KeyClassMapping;
import registry.KeyCreator;
import registry.KeyTypeSerializer;
import com.google.crypto.tink.internal.Util;
import registry.PrimitiveConstructor;

import com.google.crypto.tink.proto.OutputPrefixType;

import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.daead.AesSivParameters.Variant;

public abstract class AesSivConstants {
    public static final KeyClassMapping KEY_CLASS_MAPPING;
    public static final KeyCreator KEY_CREATOR;
    public static final KeyTypeSerializer KEY_PARAMETERS_SERIALIZER;
    public static final PrimitiveConstructor PRIMITIVE_CONSTRUCTOR;
    public static final Map OUTPUT_PREFIX_TO_VARIANT;

    static {
        // Every object below that needs a key type shares this one key type, looked up from the
        // type URL.
        Bytes keyType = Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesSivKey");
        KEY_CLASS_MAPPING = new KeyClassMapping(AesSivParameters.class);
        KEY_PARAMETERS_SERIALIZER = new KeyTypeSerializer(keyType);
        PRIMITIVE_CONSTRUCTOR = new PrimitiveConstructor(AesSivPrimitive.class);
        KEY_CREATOR = new KeyCreator(keyType, new ModeHandler(27));
        HashMap hashMap = new HashMap();
        Variant variant = Variant.NO_PREFIX;
        OutputPrefixType outputPrefixType = OutputPrefixType.RAW;
        hashMap.put(variant, outputPrefixType);
        Variant variant2 = Variant.TINK;
        OutputPrefixType outputPrefixType2 = OutputPrefixType.TINK;
        hashMap.put(variant2, outputPrefixType2);
        Variant variant3 = Variant.CRUNCHY;
        OutputPrefixType outputPrefixType3 = OutputPrefixType.CRUNCHY;
        hashMap.put(variant3, outputPrefixType3);
        Collections.unmodifiableMap(hashMap);
        // The lookup stored in OUTPUT_PREFIX_TO_VARIANT is keyed by OutputPrefixType. RAW maps to
        // NO_PREFIX and TINK to TINK, while both CRUNCHY and LEGACY map to CRUNCHY, so the mapping
        // is many-to-one and cannot be inverted.
        EnumMap enumMap = new EnumMap(OutputPrefixType.class);
        enumMap.put(outputPrefixType, variant);
        enumMap.put(outputPrefixType2, variant2);
        enumMap.put(outputPrefixType3, variant3);
        enumMap.put(OutputPrefixType.LEGACY, variant3);
        OUTPUT_PREFIX_TO_VARIANT = Collections.unmodifiableMap(enumMap);
    }
}
