// Stand-in for Media3's TS seeker and sample-queue parts merged under one name (renamed): seekToTimestamp searches a position, flushBuffer ends a buffer.
package app.extractor;

public interface Extractor {
    SeekResult seekToTimestamp(ExtractorInput input, long targetTimestamp);

    void flushBuffer();
}
