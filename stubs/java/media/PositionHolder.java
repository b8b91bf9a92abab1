// Stand-in for Media3's PositionHolder (renamed): carries a real Media3 PositionHolder to the extractor.
package media;

public final class PositionHolder {
    public final androidx.media3.extractor.PositionHolder real;

    public PositionHolder(androidx.media3.extractor.PositionHolder real) {
        this.real = real;
    }
}
