// Stand-in for a Media3 bitstream unit (renamed): its type and payload.
package mp4;

import java.nio.ByteBuffer;

public class PacketHeader {
    public int type;
    public ByteBuffer data;
}
