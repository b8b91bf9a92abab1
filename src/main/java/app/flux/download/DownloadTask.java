/*
 * Describes one flux session (id, batch size, categories to keep, start time) and holds its live
 * connection, JSON reader and downloader. The three volatile fields let another thread see them,
 * so cancel can stop the task from outside the thread that runs it. reading is an AtomicBoolean
 * that starts false.
 */
package app.flux.download;

import android.os.SystemClock;

import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;

public final class DownloadTask {

   public final String sessionId;
   public final int batchSize;
   public final Set<String> categories;
   public final long startTimeMs;
   public final AtomicBoolean reading;
   public volatile boolean cancelled;
   public volatile HttpURLConnection connection;
   public volatile JsonStreamReader reader;
   public volatile FluxDownloader writer;

   public DownloadTask(String sessionId, int batchSize, HashSet<String> categories) {
      this.sessionId = sessionId;
      this.batchSize = batchSize;
      this.categories = categories;
      // elapsedRealtime counts from boot and ignores wall-clock changes, so durations measured
      // against it stay correct.
      this.startTimeMs = SystemClock.elapsedRealtime();
      this.reading = new AtomicBoolean(false);
   }

   // Failures while cancelling are swallowed so both steps always run
   public final void cancel() {
      // The flag is set before any teardown, so code that checks cancelled sees it even if
      // disconnecting throws.
      this.cancelled = true;

      try {
         // The volatile field is read once into a local, so the null check and the call use the
         // same object.
         HttpURLConnection conn = this.connection;
         if(conn != null) {
            conn.disconnect();
         }
      } catch (Throwable t) {
         ResultKt.createFailure(t);
      }

      try {
         FluxDownloader downloader = this.writer;
         if(downloader != null) {
            downloader.close();
         }
      } catch (Throwable t) {
         ResultKt.createFailure(t);
      }
   }
}
