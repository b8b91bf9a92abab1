/*
 * Coordinates writing a source stream to a file with a reader that consumes the same file as it
 * grows. The constructor opens the output file, creates a daemon thread named
 * flux-json-telechargement around IndexedRunnable and this downloader, and opens a
 * DownloadInputStream over the file. downloadedBytes, finished, error and closed are guarded by
 * lock, and dataAvailable wakes waiting readers. close marks the download closed, wakes readers,
 * closes all streams and deletes the file.
 */
package app.flux.download;

import androidx.activity.IndexedRunnable;

import kotlin.jvm.functions.Function1;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.ResultKt;

public final class FluxDownloader implements Closeable {

   public long downloadedBytes;
   public boolean finished;
   public IOException error;
   public boolean closed;
   public final InputStream source;
   public final File file;
   public final Function1 listener;
   public final ReentrantLock lock;
   public final Condition dataAvailable;
   public final FileOutputStream fileOut;
   public final Thread thread;
   public final DownloadInputStream reader;

   public FluxDownloader(InputStream source, File file, PluginArgCall listener) throws FileNotFoundException {
      super();
      final int taskKind = 10;
      this.source = source;
      this.file = file;
      this.listener = listener;
      this.lock = new ReentrantLock();
      this.dataAvailable = lock.newCondition();
      // The FileOutputStream creates the file first, so opening the RandomAccessFile in "r" mode
      // below finds it.
      this.fileOut = new FileOutputStream(file);
      // Daemon thread handling this download
      final Thread thread = new Thread(new IndexedRunnable(taskKind, this), "flux-json-telechargement");
      // As a daemon, the thread does not keep the JVM alive.
      thread.setDaemon(true);
      this.thread = thread;
      this.reader = new DownloadInputStream(this, new RandomAccessFile(file, "r"));
   }

   @Override
   public final void close() {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         // Setting closed and signalling under the lock means a reader between its check and await
         // cannot miss the wakeup.
         this.closed = true;
         this.dataAvailable.signalAll();
      } finally {
         lock.unlock();
      }

      try {
         // Each close has its own try block, so one failure does not stop the remaining steps or
         // the delete.
         this.source.close();
      } catch (Throwable t) {
         ResultKt.createFailure(t);
      }

      try {
         this.fileOut.close();
      } catch (Throwable t) {
         ResultKt.createFailure(t);
      }

      try {
         this.reader.close();
      } catch (Throwable t) {
         ResultKt.createFailure(t);
      }

      // The delete result is ignored, and the file is removed even when the download completed.
      this.file.delete();
   }
}
