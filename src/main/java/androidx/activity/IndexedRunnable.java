/*
 * A Runnable that picks its work by kind. Kind 10 is the spool loop of a FluxDownloader, run on its
 * daemon thread flux-json-telechargement: it copies the source stream into the file, and after each
 * block written it raises downloadedBytes under the downloader's lock and wakes the readers waiting
 * on dataAvailable. At the end of the source it sets finished; a failure is stored in error instead.
 * Either way the readers are woken, and a completed download calls the listener with the byte count.
 */
package androidx.activity;

import app.flux.download.FluxDownloader;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class IndexedRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public IndexedRunnable(final int kind, final Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 10:
            FluxDownloader downloader = (FluxDownloader)this.target;
            ReentrantLock lock = downloader.lock;
            byte[] block = new byte[65536];
            long total = 0L;
            IOException failure = null;

            try {
               while(true) {
                  int count = downloader.source.read(block);
                  if(count < 0) {
                     break;
                  }

                  // The bytes are in the file before downloadedBytes counts them, so a reader never
                  // reads past what was written.
                  downloader.fileOut.write(block, 0, count);
                  total += (long)count;
                  lock.lock();

                  try {
                     downloader.downloadedBytes = total;
                     downloader.dataAvailable.signalAll();
                  } finally {
                     lock.unlock();
                  }
               }
            } catch (IOException e) {
               failure = e;
            } catch (Throwable t) {
               failure = new IOException(t);
            }

            lock.lock();

            try {
               if(failure == null) {
                  downloader.finished = true;
               } else {
                  downloader.error = failure;
               }

               downloader.dataAvailable.signalAll();
            } finally {
               lock.unlock();
            }

            if(failure == null) {
               downloader.listener.invoke(total);
            }

            return;
         default:
            throw new IllegalStateException("IndexedRunnable : type inconnu " + this.kind);
      }
   }
}
