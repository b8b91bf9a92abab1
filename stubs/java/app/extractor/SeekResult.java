// Stand-in for Media3's BinarySearchSeeker.TimestampSearchResult (renamed): a result type, a timestamp and a byte position.
package app.extractor;

public final class SeekResult {
    public static final SeekResult UNSET = new SeekResult(-3, -9223372036854775807L, -1L);
    public final int type;
    public final long timestamp;
    public final long position;

    public SeekResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }
}
