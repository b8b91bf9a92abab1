// Stand-in for Media3's ParsableByteArray (shrunk name): wraps a real one; a (data), b (position) and c (limit) mirror it after every call. e readBytes, G setPosition, H skipBytes, a() bytesLeft, g readInt, u readUnsignedByte.
package c1;

import androidx.media3.common.util.ParsableByteArray;

public final class x {
    public final ParsableByteArray real;
    public byte[] a;
    public int b;
    public int c;

    public x() {
        this(new ParsableByteArray());
    }

    public x(int limit) {
        this(new ParsableByteArray(limit));
    }

    /** Over the array an extractor hands to a track output. */
    public x(ParsableByteArray real) {
        this.real = real;
        sync();
    }

    /** Copies the real array's data, position and limit into a, b and c. */
    public void sync() {
        this.a = real.getData();
        this.b = real.getPosition();
        this.c = real.limit();
    }

    public int a() {
        return real.bytesLeft();
    }

    public void e(byte[] buffer, int offset, int length) {
        real.readBytes(buffer, offset, length);
        sync();
    }

    public int g() {
        int value = real.readInt();
        sync();
        return value;
    }

    public void G(int position) {
        real.setPosition(position);
        sync();
    }

    public void H(int bytes) {
        real.skipBytes(bytes);
        sync();
    }

    public int u() {
        int value = real.readUnsignedByte();
        sync();
        return value;
    }
}
