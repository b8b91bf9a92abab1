/*
 * The EBML element header that AppMediaUtils.readElementHeader fills: id with its marker bits, data
 * size (-1 unknown) and header length (id plus size fields).
 */
package ebml;

public final class EbmlElementHeader {
    public long id;
    public long size;
    public int headerLength;
}
