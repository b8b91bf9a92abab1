/*
 * Describes one download request (URL, id, keys to keep, start time) and holds its live
 * connection, JSON reader and downloader. The three volatile fields let another thread see them,
 * so cancel can stop the task from outside the thread that runs it. started is an AtomicBoolean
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

   public final String url;
   public final int id;
   public final Set<String> keysToKeep;
   public final long startTimeMs;
   public final AtomicBoolean started;
   public volatile boolean cancelled;
   public volatile HttpURLConnection connection;
   public volatile JsonStreamReader reader;
   public volatile FluxDownloader writer;

   public DownloadTask(String url, int id, HashSet keysToKeep) {
      this.url = url;
      this.id = id;
      this.keysToKeep = keysToKeep;
      // elapsedRealtime counts from boot and ignores wall-clock changes, so durations measured
      // against it stay correct.
      this.startTimeMs = SystemClock.elapsedRealtime();
      this.started = new AtomicBoolean(false);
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
