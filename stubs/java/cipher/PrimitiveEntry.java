// Stand-in for Tink's PrimitiveSet.Entry: a key's raw primitive, its output prefix (5 bytes, or empty for RAW) and key id; the full form also keeps the full primitive, status, output prefix type, key type URL and parsed key.
package cipher;

public final class PrimitiveEntry {
    public final Object primitive;
    public final byte[] prefix;
    public final int keyId;

    public PrimitiveEntry(Object primitive, byte[] prefix, int keyId) {
        this.primitive = primitive;
        this.prefix = prefix;
        this.keyId = keyId;
    }

    public Object fullPrimitive;
    public Object status;
    public com.google.crypto.tink.proto.OutputPrefixType outputPrefixType;
    public String keyType;
    public com.google.crypto.tink.Key key;

    public PrimitiveEntry(Object fullPrimitive, Object primitive, byte[] prefix, Object status, com.google.crypto.tink.proto.OutputPrefixType outputPrefixType,
            int keyId, String keyType, com.google.crypto.tink.Key key) {
        this(primitive, prefix, keyId);
        this.fullPrimitive = fullPrimitive;
        this.status = status;
        this.outputPrefixType = outputPrefixType;
        this.keyType = keyType;
        this.key = key;
    }
}
