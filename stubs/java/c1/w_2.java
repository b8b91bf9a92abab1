// Stand-in for Media3's ParsableBitArray (shrunk name): hands on to a real one; q setPosition, i readBits, g getPosition.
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
}
