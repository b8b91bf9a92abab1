/*
 * An EBML element header as the relay reads it: the element id with its marker bits, the data size
 * (-1 when the size is unknown) and the header's own length in bytes (id plus size fields).
 */
package app.ebml;

public final class EbmlElement {
    public final long id;
    public final long size;
    public final int headerSize;

    public EbmlElement(long id, long size, int headerSize) {
        this.id = id;
        this.size = size;
        this.headerSize = headerSize;
    }
}
