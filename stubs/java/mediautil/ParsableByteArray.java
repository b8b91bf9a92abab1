// Stand-in for Media3's ParsableByteArray (renamed): delegates to Media3's own.
package mediautil;

public class ParsableByteArray {
    public final androidx.media3.common.util.ParsableByteArray array;

    public ParsableByteArray(byte[] data) {
        this.array = new androidx.media3.common.util.ParsableByteArray(data);
    }

    public void skipBytes(int count) {
        array.skipBytes(count);
    }

    public int readUnsignedByte() {
        return array.readUnsignedByte();
    }
}
