// Stand-in for Media3's Extractor interface (renamed): init, sniff, read, seek and release over the media.* wrappers.
package media;

public interface ViewProviderWrapper {
    void init(ExtractorOutput output);

    boolean sniff(ExtractorInput input);

    int read(ExtractorInput input, PositionHolder positionHolder);

    void seek(long position, long timeUs);

    void release();
}
