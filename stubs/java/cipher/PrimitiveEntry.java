// Stand-in for Tink's PrimitiveSet.Entry: a key's raw primitive, its output prefix (5 bytes, or empty for RAW) and key id.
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
}
