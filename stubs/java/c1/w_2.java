// Stand-in for Media3's ParsableBitArray (shrunk name): hands on to a real one; q setPosition, i readBits, g getPosition, h readBit, s skipBit, t skipBits.
package c1;

import androidx.media3.common.util.ParsableBitArray;

public final class w_2 {
    public final ParsableBitArray real;

    public w_2(int limit, byte[] data) {
        this.real = new ParsableBitArray(data, limit);
    }

    public int g() {
        return real.getPosition();
    }

    public int i(int bits) {
        return real.readBits(bits);
    }

    public void q(int position) {
        real.setPosition(position);
    }

    public boolean h() {
        return real.readBit();
    }

    public void s() {
        real.skipBit();
    }

    public void t(int bits) {
        real.skipBits(bits);
    }
}
