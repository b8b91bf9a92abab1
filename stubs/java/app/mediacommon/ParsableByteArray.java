// Stand-in for Media3's ParsableByteArray (renamed): data with a read position and a limit; asMedia3 is a c1.x over the same bytes.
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

    /** A c1.x reading the same bytes (up to limit). */
    public c1.x asMedia3() {
        c1.x view = new c1.x(new androidx.media3.common.util.ParsableByteArray(this.data, this.limit));
        view.G(this.position);
        return view;
    }
}
