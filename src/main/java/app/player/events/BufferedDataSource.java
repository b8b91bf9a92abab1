/*
 * Turns the shared disk buffer into a seekable data source with a position on the whole media.
 * Opening reuses the buffer's current session when the URI matches and the offset still fits its
 * window. Otherwise it releases that session and starts a new one whose worker thread fills the
 * buffer. Opening and reading both wait under the buffer's single lock, in slices of at most 100
 * ms. A read copies bytes from the buffer's ring cursor at this source's own position, then writes
 * that position back to the session and wakes the other waiters.
 */
package app.player.events;

import android.net.Uri;

import e1.d0_2;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/*
 * Source de données branchée sur un tampon partagé par toute la session
 * de lecture : position linéaire sur le média complet, une seule
 * connexion amont.
 */
public final class BufferedDataSource implements e1.h_2 {
    public final DiskBuffer buffer;
    public Uri uri;
    /**
     * Absolute offset of the next byte this source will return.
     */
    public long position;
    /**
     * Absolute end offset of the opened range, exclusive, or -1 when it has no bound.
     */
    public long length;

    /** Session en cours de consommation. */
    public BufferSession currentSession;

    public BufferedDataSource(DiskBuffer buffer) {
        this.buffer = buffer;
        this.length = -1;
    }

    /**
     * Listeners go into the buffer's shared list, and a BufferSession attaches that list to its
     * upstream source when it is built.
     */
    @Override // e1.h_2
    public final void b(d0_2 transferListener) {
        Intrinsics.checkNotNullParameter(transferListener, "transferListener");
        DiskBuffer diskBuffer = this.buffer;
        synchronized (diskBuffer.lock) {
            diskBuffer.listeners.add(transferListener);
        }
    }

    /**
     * Only the reference is dropped: the session and its worker stay in the buffer, so a later
     * open at a nearby offset can reuse them.
     */
    @Override // e1.h_2
    public final void close() {
        this.currentSession = null;
    }

    /**
     * Read under the buffer lock; with no open session it returns Kotlin's empty map (MapsKt.emptyMap()).
     */
    @Override // e1.h_2
    public final Map g() {
        Map map;
        synchronized (this.buffer.lock) {
            BufferSession bufferSession = this.currentSession;
            map = (bufferSession == null || (map = bufferSession.responseHeaders) == null) ? kotlin.collections.MapsKt.emptyMap() : map;
        }
        return map;
    }

    @Override // e1.h_2
    public final Uri j() {
        return this.uri;
    }

    @Override // e1.h_2
    public final long n(e1.n_2 dataSpec) {
        try {
            long expectedLength;
            Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
            DiskBuffer diskBuffer = this.buffer;
            // Requested absolute start offset of the media.
            long position = dataSpec.e;
            BufferSession session = null;
            synchronized (diskBuffer.lock) {
                if (diskBuffer.closed) {
                    throw new IOException("tampon libéré");
                }
                BufferSession current = diskBuffer.session;
                if (current != null && Intrinsics.areEqual(current.uri, dataSpec.a) && !current.released && current.error == null) {
                    // An offset outside the window still reuses the session when it is no lower
                    // than the index's base and at most 2,097,152 bytes past it. With base
                    // 10,000,000, offset 11,000,000 reuses the session, while 13,000,000 or
                    // 9,000,000 starts a new one.
                    if (!diskBuffer.index.contains(position)) {
                        long startOffset = diskBuffer.index.base;
                        if (position > 2097152 + startOffset || startOffset > position) {
                            current = null;
                        }
                    }
                    session = current;
                }
            }
            if (session == null) {
                BufferSession previous;
                // The old session is taken out under the lock but released outside it, because
                // release() joins its worker for up to two seconds.
                synchronized (diskBuffer.lock) {
                    previous = diskBuffer.session;
                    diskBuffer.session = null;
                }
                if (previous != null) {
                    previous.release();
                }
                synchronized (diskBuffer.lock) {
                    // The index's cursor and base are both reset to the requested offset before
                    // the new worker starts filling.
                    diskBuffer.index.cursor = position;
                    diskBuffer.index.base = position;
                    Uri uri = dataSpec.a;
                    Intrinsics.checkNotNullExpressionValue(uri, "uri");
                    session = new BufferSession(diskBuffer, uri, position, dataSpec);
                    diskBuffer.session = session;
                    // Started while the lock is held, so the worker cannot see the buffer before
                    // this session is registered.
                    session.worker.start();
                }
            }
            synchronized (diskBuffer.lock) {
                boolean isFinished;
                // Waits until the session reports finished, an error or release; a finished
                // session wins over a recorded error.
                while (true) {
                    isFinished = session.finished;
                    if (isFinished || session.error != null || session.released) {
                        break;
                    }
                    waitForData();
                }
                IOException error = session.error;
                if (error != null && !isFinished) {
                    throw error;
                }
                if (session.released) {
                    // Another open replaced this session during the wait.
                    throw new IOException("session remplacée");
                }
                this.currentSession = session;
                long startPosition = dataSpec.e;
                this.position = startPosition;
                session.position = startPosition;
                // Wakes threads waiting on the lock so they see the new reader position.
                diskBuffer.lock.notifyAll();
                this.uri = dataSpec.a;
                long specLength = dataSpec.f;
                if (specLength != -1) {
                    expectedLength = specLength;
                } else {
                    long totalLength = session.totalLength;
                    // Without a length in the spec, the result is the rest of the media when its
                    // total is known: total 1,000,000 at position 200,000 gives 800,000, otherwise
                    // -1.
                    expectedLength = totalLength != -1 ? totalLength - this.position : -1L;
                }
                // Stored as an absolute end: position 200,000 with a spec length of 50,000 gives
                // 250,000.
                this.length = specLength != -1 ? this.position + specLength : -1L;
                return expectedLength;
            }
        } catch (Throwable thrown) {
            // Rethrows IOException and the others unwrapped, even though the overridden method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override // e1.h_2
    public final int read(byte[] target, int offset, int readLength) {
        try {
            int toRead;
            Intrinsics.checkNotNullParameter(target, "buffer");
            // A zero-length request returns 0 before the check that the source is open.
            if (readLength == 0) {
                return 0;
            }
            BufferSession session = this.currentSession;
            if (session == null) {
                throw new IOException("source non ouverte");
            }
            long end = this.length;
            if (end == -1 || this.position < end) {
                if (end != -1) {
                    // Clamped to the bytes left in the range: end 250,000, position 240,000 and a
                    // request for 65,536 give 10,000.
                    toRead = (int) Math.min(readLength, end - this.position);
                } else {
                    toRead = readLength;
                }
                DiskBuffer diskBuffer = this.buffer;
                synchronized (diskBuffer.lock) {
                    while (!session.released) {
                        long readPosition = this.position;
                        RingBufferCursor ringBufferCursor = diskBuffer.index;
                        // Bytes are readable only below the cursor's base and inside its window;
                        // below base but outside the window they have already been
                        // overwritten.
                        if (readPosition < ringBufferCursor.base) {
                            if (ringBufferCursor.contains(readPosition)) {
                                int bytesRead = diskBuffer.index.read(this.position, target, offset, toRead);
                                this.position += bytesRead;
                                session.position = this.position;
                                diskBuffer.lock.notifyAll();
                                return bytesRead;
                            }
                            throw new IOException("position " + this.position + " écrasée");
                        }
                        // End of stream counts only once no buffered byte is left at this
                        // position, so data already buffered is still delivered.
                        if (session.endOfStream) {
                            return -1;
                        }
                        IOException error = session.error;
                        if (error != null) {
                            throw error;
                        }
                        waitForData();
                    }
                    // The loop ends only when the session is released, which means it was
                    // replaced.
                    throw new IOException("session remplacée");
                }
            }
            // Position at or past the range end.
            return -1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The caller must hold the buffer lock, or wait() throws IllegalMonitorStateException. The 100
     * ms limit makes the callers recheck state and interruption even when no notify arrives. An
     * interrupt is restored on the thread and turned into an InterruptedIOException.
     */
    public final void waitForData() throws InterruptedIOException {
        try {
            this.buffer.lock.wait(100L);
        } catch (InterruptedException unused) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("lecture annulée");
        }
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("lecture annulée");
        }
    }

    /** Relance une exception vérifiée sans la déclarer. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
