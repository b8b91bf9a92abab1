// Stand-in for Media3's ParsableByteArray (renamed): data with a read position and a limit.
package app.mediacommon;

public final class ParsableByteArray {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public int bytesLeft() {
        return this.limit - this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void reset(int limit) {
        if (this.data.length < limit) {
            this.data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }

    public void append(int length, byte[] bytes) {
        byte[] grown = java.util.Arrays.copyOf(this.data, this.limit + length);
        System.arraycopy(bytes, 0, grown, this.limit, length);
        this.data = grown;
        this.limit += length;
    }
}
