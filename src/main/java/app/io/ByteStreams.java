/*
 * Reads an input stream to its end into one byte array. Data is gathered in a queue of chunks that
 * grow as reading goes on, and the chunks are joined once the stream ends or the size cap is
 * reached.
 */
package app.io;

import app.io.a_2;

import com.google.android.gms.internal.cast.o_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    static {
        new a_2();
    }

    /**
     * Copies the first totalLength bytes from the queued chunks into one array, returning the
     * first chunk itself when it already has exactly that length. The last chunk may be only
     * partly filled, which is why count is capped by remaining.
     */
    public static byte[] concatBuffers(ArrayDeque arrayDeque, int totalLength) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) arrayDeque.remove();
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] next = (byte[]) arrayDeque.remove();
            int count = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalLength - remaining, count);
            remaining -= count;
        }
        return result;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk holds 128 bytes.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (total < 2147483639) {
            // Shrinks the last chunk so the total never passes 2147483639.
            int chunkSize = Math.min(bufferSize, 2147483639 - total);
            byte[] buffer = new byte[chunkSize];
            arrayDeque.add(buffer);
            int offset = 0;
            while (offset < chunkSize) {
                int read = inputStream.read(buffer, offset, chunkSize - offset);
                // At end of stream only the bytes actually read are kept; the unfilled tail of the
                // current chunk is dropped.
                if (read == -1) {
                    return concatBuffers(arrayDeque, total);
                }
                offset += read;
                total += read;
            }
            // Small buffers grow faster than large ones.
            bufferSize = o_2.S((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }
        // Reaching the cap with data still left means the content cannot fit in one array, so an
        // error is thrown instead of returning a truncated result.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatBuffers(arrayDeque, 2147483639);
    }
}
