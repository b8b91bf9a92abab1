// Stand-in for Tink's KeyTypeManager.PrimitiveFactory (merged, by kind); kind 9 builds the raw AES-SIV primitive of an AES-SIV key.
package factory;

import app.crypto.AesSivPrimitive;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Key;

public final class PrimitiveFactory {
    public final Class primitiveClass;
    public final int kind;

    public PrimitiveFactory(Class primitiveClass, int kind) {
        this.primitiveClass = primitiveClass;
        this.kind = kind;
    }

    public Object getPrimitive(Key key) throws GeneralSecurityException {
        return new AesSivPrimitive(key);
    }
}
