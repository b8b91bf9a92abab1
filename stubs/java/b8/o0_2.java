// Stand-in for one element of RevenueCat's "RC" config container (shrunk name): the 24-byte header, the payload view and the type id; a() copies the payload bytes.
package b8;

import java.nio.ByteBuffer;

public final class o0_2 {
    public final byte[] b;
    public final ByteBuffer c;
    public final int d;

    public o0_2(byte[] header, ByteBuffer payload, int typeId) {
        this.b = header;
        this.c = payload;
        this.d = typeId;
    }

    public byte[] a() {
        byte[] bytes = new byte[c.remaining()];
        c.duplicate().get(bytes);
        return bytes;
    }
}
