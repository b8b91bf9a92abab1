// Stand-in for Media3's ExtractorInput (renamed): carries a real Media3 ExtractorInput to the extractor.
package media;

public final class ExtractorInput {
    public final androidx.media3.extractor.ExtractorInput real;

    public ExtractorInput(androidx.media3.extractor.ExtractorInput real) {
        this.real = real;
    }
}
