// Stand-in for Media3's DefaultExtractorInput (shrunk name): a real DefaultExtractorInput reading the data source from position, with the stream length (-1 unknown).
package w1;

import androidx.media3.extractor.DefaultExtractorInput;

import java.io.IOException;

public final class i implements m_2 {
    public final DefaultExtractorInput real;

    public i(e1.h_2 dataSource, long position, long length) {
        this.real = new DefaultExtractorInput(dataSource::read, position, length);
    }

    @Override
    public void q(byte[] target, int offset, int length) {
        try {
            real.peekFully(target, offset, length);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void i(int length) {
        try {
            real.skipFully(length);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
