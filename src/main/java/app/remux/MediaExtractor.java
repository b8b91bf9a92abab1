/*
 * Feeds a parser from a remote URI and receives its output. m hands out one SampleBuffer per track
 * id and o stores the seek map; each buffer then reports samples back through the shared counters
 * and sampleSink. openAt opens a source at a byte position and wraps it for loading, seekTo seeks by
 * time through the seek map, and closeSource closes the current source. readBytes reads an arbitrary
 * byte range on a source of its own, and setting closed stops any further source from being opened.
 */
package app.remux;

import android.net.Uri;
import android.util.SparseArray;

import e1.p_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import kotlin.collections.EmptySet;

import w1.a0_2;
import w1.f0_2;
import w1.n_2;
import w1.z_2;

public final class MediaExtractor implements n_2 {
    public e1.h_2 dataSource;
    public final p_2 dataSourceFactory;
    public w1.i loader;
    public final w1.p_2 positionHolder = new w1.p_2();
    public z_2 seekMap;
    public kotlin.jvm.functions.Function1 sampleSink;
    public Set selectedTracks;
    public final SparseArray tracks;
    public final Uri uri;
    public boolean tracksEnded;
    /**
     * volatile, so a close set from another thread is seen by readBytes and openAt.
     */
    public volatile boolean closed;
    public boolean dataReceived;
    /**
     * Starts at Long.MAX_VALUE, so the first sample's time always replaces it.
     */
    public long minTimestamp;
    public final w1.l_2 extractor;
    public int sampleCount;
    public long timeOffset;

    public MediaExtractor(Uri uri, p_2 dataSourceFactory, w1.l_2 extractor) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractor = extractor;
        this.tracks = new SparseArray();
        this.selectedTracks = EmptySet.INSTANCE;
        this.minTimestamp = Long.MAX_VALUE;
    }

    /**
     * Close errors are caught, so dataSource and loader are always cleared.
     */
    public final void closeSource() {
        try {
            e1.h_2 source = this.dataSource;
            if (source != null) {
                source.close();
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        this.dataSource = null;
        this.loader = null;
    }

    /**
     * Reads up to length bytes from position on a separate source, leaving the current one alone.
     * If the stream ends early a shorter array comes back, e.g. asking for 4096 with 1000 left
     * gives 1000 bytes.
     */
    public final byte[] readBytes(int length, long position) throws IOException {
        if (this.closed) {
            throw new IOException("source fermée");
        }
        e1.h_2 source = this.dataSourceFactory.k();
        try {
            source.n(new e1.n_2(this.uri, 1, null, Collections.emptyMap(), position, length, null, 0));
            byte[] buffer = new byte[length];
            int total = 0;
            while (true) {
                if (total >= length) {
                    break;
                }
                int read = source.read(buffer, total, length - total);
                if (read == -1) {
                    break;
                }
                total += read;
            }
            byte[] copyOf = total == length ? buffer : Arrays.copyOf(buffer, total);
            try {
                source.close();
            } catch (Throwable th) {
                kotlin.ResultKt.createFailure(th);
            }
            return copyOf;
        } catch (Throwable th2) {
            try {
                source.close();
            } catch (Throwable th3) {
                kotlin.ResultKt.createFailure(th3);
            }
            throw th2;
        }
    }

    @Override // w1.n_2
    public final void c() {
        this.tracksEnded = true;
    }

    /**
     * The previous source is closed first; when the open reports an unknown length (-1), the
     * loader's end is also -1, otherwise it is position plus length.
     */
    public final void openAt(long position) throws IOException {
        closeSource();
        if (this.closed) {
            throw new IOException("source fermée");
        }
        e1.h_2 source = this.dataSourceFactory.k();
        long length = source.n(new e1.n_2(this.uri, 1, null, Collections.emptyMap(), position, -1L, null, 0));
        this.dataSource = source;
        this.loader = new w1.i(source, position, length != -1 ? position + length : -1L);
    }

    public final void seekTo(long timeUs) throws IOException {
        z_2 seekMap = this.seekMap;
        if (seekMap == null) {
            throw new IOException("fichier sans index");
        }
        // Only the first seek point is used: first.b gives the byte position and first.a goes to
        // extractor.b before the source is reopened there.
        a0_2 first = seekMap.g(timeUs).a;
        long seekPosition = first.b;
        this.extractor.b(seekPosition, first.a);
        openAt(seekPosition);
    }

    @Override // w1.n_2
    public final f0_2 m(int id, int type) {
        // Repeated calls with the same id return the same buffer, so a track's bytes always land
        // in one place.
        SparseArray sparseArray = this.tracks;
        SampleBuffer sampleBuffer = (SampleBuffer) sparseArray.get(id);
        if (sampleBuffer != null) {
            return sampleBuffer;
        }
        SampleBuffer created = new SampleBuffer(this, id);
        sparseArray.put(id, created);
        return created;
    }

    @Override // w1.n_2
    public final void o(z_2 seekMap) {
        this.seekMap = seekMap;
    }
}
