/*
 * An InputStream that reads a file while a FluxDownloader is still writing it. Each read takes the
 * downloader's lock and waits on dataAvailable until downloadedBytes passes readPos or the
 * download is closed, failed or finished. It then reads from its own RandomAccessFile at readPos,
 * capped at the bytes already written. readPos belongs to this stream, and the downloader's flags
 * are read only under its lock.
 */
package app.flux.download;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class DownloadInputStream extends InputStream {

   public long readPos;
   public final FluxDownloader download;
   public final RandomAccessFile file;

   public DownloadInputStream(final FluxDownloader download, final RandomAccessFile file) {
      super();
      this.download = download;
      this.file = file;
   }

   @Override
   public final void close() throws IOException {
      this.file.close();
   }

   // Blocks until the download has written past the read position, then reads from the file
   @Override
   public final int read(byte[] b, final int off, final int len) throws IOException {
      // A zero-length request returns at once without waiting, as the InputStream contract
      // requires.
      if(len == 0) {
         return 0;
      } else {
         FluxDownloader download = this.download;
         ReentrantLock lock = download.lock;
         lock.lock();

         long available;
         long position;
         try {
            boolean closed;
            // The condition is checked again after every wakeup, because await can return
            // spuriously or after a signal meant for another state.
            while(true) {
               closed = download.closed;
               if(closed || download.error != null || download.finished || download.downloadedBytes > this.readPos) {
                  break;
               }

               try {
                  // await releases the lock while waiting, so the writer can update
                  // downloadedBytes and signal.
                  download.dataAvailable.await();
               } catch (InterruptedException e) {
                  // await clears the interrupt status before throwing, and the finally block still
                  // releases the lock.
                  throw sneakyThrow(e);
               }
            }

            // Closed wins over pending data or an error, so reads after close always fail.
            if(closed) {
               throw new IOException("Téléchargement fermé");
            }

            // Both values are copied while the lock is held, so the size limit below matches a
            // consistent state.
            available = download.downloadedBytes;
            position = this.readPos;
            // No unread bytes means the download ended. A stored error is rethrown; otherwise -1
            // signals end of stream. For example, readPos 100 and downloadedBytes 100 with
            // finished set gives -1.
            if(available <= position) {
               IOException error = download.error;
               if(error != null) {
                  throw error;
               }

               return -1;
            }
         } finally {
            lock.unlock();
         }

         // File I/O happens outside the lock, so the writer is never blocked by a slow read.
         RandomAccessFile file = this.file;
         file.seek(this.readPos);
         // The request is capped at bytes known to be written. With len 8192, available 1000 and
         // position 600, at most 400 bytes are read.
         int count = file.read(b, off, (int)Math.min((long)len, available - position));
         if(count > 0) {
            this.readPos += (long)count;
         }

         return count;
      }
   }

   @Override
   public final int read() throws IOException {
      byte[] single = new byte[1];
      // The mask maps bytes to 0..255, so byte 0xFF returns 255 rather than -1, which would mean
      // end of stream.
      return this.read(single, 0, 1) < 0 ? -1 : single[0] & 255;
   }

   // Rethrows a checked exception unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
