// Stand-in for Media3's ObuParser.Obu (shrunk name): one AV1 OBU; a its type, b its payload.
package d1;

import java.nio.ByteBuffer;

public final class r_2 {
    public final int a;
    public final ByteBuffer b;

    public r_2(int type, ByteBuffer payload) {
        this.a = type;
        this.b = payload;
    }
}
