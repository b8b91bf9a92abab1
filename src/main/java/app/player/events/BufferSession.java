/*
 * Holds the state of one upstream read into the shared disk buffer. The state is a fresh upstream
 * source from the buffer's factory, carrying the buffer's transfer listeners, and a worker thread
 * that runs a PurchasesTask. The constructor does not start the worker; the opening data source
 * does. Flags and position are shared with readers under the buffer lock. The upstream source has
 * its own lock, so closing it never takes the buffer lock.
 */
package app.player.events;

import android.net.Uri;

import e1.d0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class BufferSession {
    public final DiskBuffer buffer;
    public final Uri uri;
    public long totalLength;
    public final e1.h_2 upstream;
    public final Object lock;
    public boolean released;

    /** La lecture amont s'est terminée. */
    public boolean finished;

    /** Fin du flux atteinte. */
    public boolean endOfStream;

    public IOException error;

    /** Position côté lecteur. */
    public long position;

    /** Thread de lecture amont. */
    public final Thread worker;

    /** En-têtes de la réponse amont. */
    public Map responseHeaders;

    public final void release() throws InterruptedException {
        synchronized (this.buffer.lock) {
            this.released = true;
            this.buffer.lock.notifyAll();
        }
        closeUpstream();
        // The join is capped at 2000 ms, so release can return while the worker is still running.
        this.worker.join(2000L);
    }

    public final void closeUpstream() {
        synchronized (this.lock) {
            try {
                this.upstream.close();
            } catch (Throwable th) {
                // A failure on close goes to kotlin.ResultKt.createFailure and is not thrown to the caller.
                kotlin.ResultKt.createFailure(th);
            }
        }
    }

    public BufferSession(DiskBuffer buffer, Uri uri, long position, e1.n_2 specModele) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(specModele, "specModele");
        this.buffer = buffer;
        this.uri = uri;
        this.totalLength = -1L;
        this.position = position;
        this.responseHeaders = kotlin.collections.MapsKt.emptyMap();
        e1.h_2 dataSource = this.buffer.upstream.k();
        ArrayList arrayList = this.buffer.listeners;
        Intrinsics.checkNotNull(dataSource);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            dataSource.b((d0_2) it.next());
        }
        this.upstream = dataSource;
        this.lock = new Object();
        this.worker = new Thread(new PurchasesTask(1, this, specModele), "tampon-disque");
    }
}
