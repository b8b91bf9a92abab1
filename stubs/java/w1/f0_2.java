// Stand-in for Media3's TrackOutput (shrunk name): a is format, b sampleData(array, length, part), c sampleMetadata, d sampleData(input, length, allowEndOfInput).
package w1;

public interface f0_2 {
    void a(z0.q_2 format);

    void b(c1.x data, int length, int sampleDataPart);

    void c(long timeUs, int flags, int size, int offset, e0_2 cryptoData);

    int d(androidx.media3.common.DataReader input, int length, boolean allowEndOfInput);
}
