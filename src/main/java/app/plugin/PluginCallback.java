/*
 * Runnable that applies one boolean flag to a target chosen by kind: 0 passes it to the downloader
 * plugin's setKeepScreenOn, 1 writes it into the preview player reached through a Wrapper and its
 * PlayerHolder, and any other kind forwards it to the player plugin's notifyIncrustationChanged.
 * The target must have the type its kind expects, or run throws ClassCastException.
 */
package app.plugin;

import androidx.media3.common.util.Util;

import com.obverel.mystiktv.downloader.ObverelDownloaderPlugin;
import com.obverel.mystiktv.player.ObverelPlayerPlugin;

import f1.PlayerHolder;
import f1.PlayerMessage;
import f1.PreviewPlayer;

import h1.Holder;
import h1.Wrapper;

public final class PluginCallback implements Runnable {
    public final boolean enabled;
    public final int kind;
    public final Object target;

    public PluginCallback(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * Shortcut for the player plugin path: kind 2 reaches the default branch of run.
     */
    public PluginCallback(boolean enabled, ObverelPlayerPlugin target) {
        this.kind = 2;
        this.enabled = enabled;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (kind) {
            case 0:
                ObverelDownloaderPlugin.setKeepScreenOn((ObverelDownloaderPlugin) target, enabled);
                return;
            case 1: {
                Holder holder = ((Wrapper) target).inner;
                int apiLevel = Util.SDK_INT;
                PreviewPlayer player = ((PlayerHolder) holder).player;
                // Only notify listeners when the flag actually changes (event 23)
                if (player.enabled != enabled) {
                    // Assigned before sending, so the player already holds the new value when
                    // event 23 goes out.
                    player.enabled = enabled;
                    player.listeners.sendEvent(23, new PlayerMessage(1, enabled));
                }
                return;
            }
            default:
                ObverelPlayerPlugin.notifyIncrustationChanged(enabled, (ObverelPlayerPlugin) target);
                return;
        }
    }
}
