package app.io;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import org.junit.Test;

public class ByteStreamsTest {

    @Test
    public void readsAStreamWholeThroughGrowingChunksWhateverItsReadSizes() throws Exception {
        // 0, exactly the first chunk (128), exactly the first two (128 + 512), then a long one.
        for (int size : new int[] {0, 128, 640, 100_003}) {
            byte[] data = new byte[size];
            for (int i = 0; i < size; i++) data[i] = (byte) (i * 31 + size);
            // A stream that hands out at most 700 bytes per read.
            InputStream in = new ByteArrayInputStream(data) {
                @Override
                public synchronized int read(byte[] b, int off, int len) {
                    return super.read(b, off, Math.min(len, 700));
                }
            };
            assertArrayEquals("size " + size, data, ByteStreams.readAllBytes(in));
        }
    }
}
