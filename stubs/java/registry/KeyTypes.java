// Stand-in for Tink's Util.toBytesFromPrintableAscii(typeUrl), giving the KeyType the serialization registry keys parsers by.
package registry;

import com.google.crypto.tink.internal.Util;

import keytype.KeyType;

public final class KeyTypes {
    private KeyTypes() {
    }

    public static KeyType typeFor(String typeUrl) {
        return new KeyType(Util.toBytesFromPrintableAscii(typeUrl));
    }
}
