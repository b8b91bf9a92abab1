// Stand-in for Tink's Parameters (base of AesSivParameters), carrying CryptoFormat.RAW_PREFIX (the empty prefix of RAW keys).
package cipher;

import com.google.crypto.tink.CryptoFormat;

public abstract class PrimitiveKey {
    public static final byte[] RAW_PREFIX = CryptoFormat.RAW_PREFIX;
}
