/*
 * Checks the preview player every 500 ms on the plugin's main handler and stops the preview once
 * its position reaches previewEndAtMs.
 */
package app.player.events;

import androidx.media3.exoplayer.ExoPlayer;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

public final class PreviewStopper implements Runnable {
    public final ObverelPlayerPlugin plugin;

    public PreviewStopper(ObverelPlayerPlugin plugin) {
        super();
        this.plugin = plugin;
    }

    @Override
    public final void run() {
        ExoPlayer player;
        player = this.plugin.previewExo;
        // Once previewExo is gone the loop ends because no new post is made.
        if(player == null) {
            return;
        }

        // stop once the preview reaches its end position, otherwise check again later
        if(this.plugin.previewEndAtMs > 0L) {
            if(((f1.g0_2)player).L0() >= this.plugin.previewEndAtMs) {
                this.plugin.stopPreview();
                return;
            }
        }

        this.plugin.main.postDelayed(this, 500L);
    }
}
