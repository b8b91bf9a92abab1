/*
 * Collects one track's sample bytes in a growing array as the parser writes them. When a sample's
 * metadata arrives, it cuts that sample out and updates counters on the owning MediaExtractor. It
 * then passes the sample to the extractor's sampleSink if the track is selected. Bytes written
 * after the sample are kept for the next one.
 */
package app.remux;

import c1.x;

import java.io.EOFException;
import java.util.Arrays;

import w1.e0_2;
import w1.f0_2;

import z0.q_2;

public final class SampleBuffer implements f0_2 {
    public byte[] buffer;
    public q_2 format;
    public final MediaExtractor extractor;
    public final int trackId;
    public int writePos;

    public SampleBuffer(MediaExtractor extractor, int trackId) {
        this.extractor = extractor;
        this.trackId = trackId;
        // Starts at 262,144 bytes; ensureCapacity grows it whenever a write would not fit.
        this.buffer = new byte[512 * 512];
    }

    @Override // w1.f0_2
    public final void a(q_2 format) {
        this.format = format;
    }

    @Override // w1.f0_2
    public final void b(x data, int length, int sampleDataPart) {
        ensureCapacity(length);
        data.e(this.buffer, this.writePos, length);
        this.writePos += length;
    }

    @Override // w1.f0_2
    public final void c(long timeUs, int flags, int size, int offset, e0_2 cryptoData) {
        // Example: writePos 1000, size 300 and offset 100 give end 900 and start 600. Bytes 600 to
        // 900 form the sample, the 100 bytes after them move to 600, and writePos becomes 700.
        int end = this.writePos - offset;
        int start = end - size;
        if (start < 0) {
            start = 0;
        }
        MediaExtractor mediaExtractor = this.extractor;
        // Counters and minTimestamp are updated for every track, selected or not; the emitted time
        // has timeOffset subtracted, and bit 0 of flags marks a keyframe.
        mediaExtractor.dataReceived = true;
        mediaExtractor.sampleCount++;
        if (timeUs < mediaExtractor.minTimestamp) {
            mediaExtractor.minTimestamp = timeUs;
        }
        if (mediaExtractor.selectedTracks.contains(Integer.valueOf(this.trackId))) {
            kotlin.jvm.functions.Function1 sampleSink = mediaExtractor.sampleSink;
            if (sampleSink != null) {
                sampleSink.invoke(new Sample(this.trackId, timeUs - mediaExtractor.timeOffset, (flags & 1) != 0, kotlin.collections.ArraysKt.copyOfRange(this.buffer, start, end)));
            }
        }
        // move the bytes written after this sample to where it started
        byte[] buffer = this.buffer;
        System.arraycopy(buffer, end, buffer, start, offset);
        this.writePos = start + offset;
    }

    @Override // w1.f0_2
    public final int d(androidx.media3.common.DataReader input, int length, boolean allowEndOfInput) {
        try {
            ensureCapacity(length);
            int read = input.read(this.buffer, this.writePos, length);
            // At end of input, -1 is returned only when allowed; otherwise an EOFException is
            // thrown.
            if (read == -1) {
                if (allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            this.writePos += read;
            return read;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void ensureCapacity(int length) {
        int pos = this.writePos;
        byte[] buffer = this.buffer;
        if (pos + length > buffer.length) {
            // Doubling keeps repeated appends cheap; if doubling is still too small, the array
            // grows to exactly pos + length.
            int newLength = buffer.length * 2;
            if (newLength < pos + length) {
                newLength = pos + length;
            }
            this.buffer = Arrays.copyOf(buffer, newLength);
        }
    }

    // rethrows checked exceptions that the overridden method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
