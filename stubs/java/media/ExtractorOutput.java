// Stand-in for Media3's ExtractorOutput (renamed): carries a real Media3 ExtractorOutput to the extractor.
package media;

public final class ExtractorOutput {
    public final androidx.media3.extractor.ExtractorOutput real;

    public ExtractorOutput(androidx.media3.extractor.ExtractorOutput real) {
        this.real = real;
    }
}
