// Stand-in for Media3's ExtractorInput (renamed): the read position, the length and a full read.
package app.extractor;

public interface ExtractorInput {
    long getPosition();

    long getLength();

    void readFully(byte[] target, int offset, int length);
}
