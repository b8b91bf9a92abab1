// Stand-in for Media3's ParsableBitArray (renamed): delegates to Media3's own; readBoolean is readBit.
package mediautil;

public class BitReader {
    public final androidx.media3.common.util.ParsableBitArray bits;

    public BitReader(int limit, byte[] data) {
        this.bits = new androidx.media3.common.util.ParsableBitArray(data, limit);
    }

    public boolean readBoolean() {
        return bits.readBit();
    }

    public int readBits(int count) {
        return bits.readBits(count);
    }

    public void skipBit() {
        bits.skipBit();
    }

    public void skipBits(int count) {
        bits.skipBits(count);
    }
}
