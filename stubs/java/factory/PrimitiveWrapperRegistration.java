// Stand-in for Tink's KeyTypeManager (merged, by kind); kind 8 is the AES-SIV key type manager: its key class and its primitive factories by primitive class.
package factory;

import com.google.crypto.tink.daead.AesSivKey;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.crypto.tink.Key;

public final class PrimitiveWrapperRegistration {
    public final Class keyClass;
    public final Map factories;
    public final int kind;

    public PrimitiveWrapperRegistration(Class keyClass, PrimitiveFactory[] factories, int kind) {
        this.keyClass = keyClass;
        HashMap byClass = new HashMap();
        for (PrimitiveFactory factory : factories) {
            byClass.put(factory.primitiveClass, factory);
        }
        this.factories = Collections.unmodifiableMap(byClass);
        this.kind = kind;
    }

    // Kind 8 handles AES-SIV keys.
    public boolean handles(Key key) {
        return key instanceof AesSivKey;
    }
}
