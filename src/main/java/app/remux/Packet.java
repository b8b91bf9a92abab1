/*
 * Pairs a byte array with its time in microseconds, both final.
 */
package app.remux;

public final class Packet {
    public final byte[] data;
    public final long timeUs;

    public Packet(long timeUs, byte[] data) {
        this.data = data;
        this.timeUs = timeUs;
    }
}
