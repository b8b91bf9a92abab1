/*
 * Runnable that captures a downloader plugin, a JSON payload and an integer kind, and when run
 * hands the payload to one of the plugin's static download callbacks chosen by kind: 0 queued, 1
 * retry, 2 restored, any other resumed.
 */
package app.plugin;

import com.obverel.mystiktv.downloader.ObverelDownloaderPlugin;

import org.json.JSONObject;

public final class PluginTask implements Runnable {
    public final JSONObject data;
    public final int kind;
    public final ObverelDownloaderPlugin plugin;

    public PluginTask(ObverelDownloaderPlugin plugin, JSONObject data, int kind) {
        this.kind = kind;
        this.plugin = plugin;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        JSONObject data = this.data;
        ObverelDownloaderPlugin plugin = this.plugin;
        switch (kind) {
            case 0:
                ObverelDownloaderPlugin.onDownloadQueued(plugin, data);
                return;
            case 1:
                ObverelDownloaderPlugin.onDownloadRetry(plugin, data);
                return;
            case 2:
                ObverelDownloaderPlugin.onDownloadRestored(plugin, data);
                return;
            // Every other kind, including negatives and values above 2, falls through to the
            // resumed callback.
            default:
                ObverelDownloaderPlugin.onDownloadResumed(plugin, data);
                return;
        }
    }
}
