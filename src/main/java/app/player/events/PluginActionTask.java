/*
 * Wraps one of ten deferred player actions in a Runnable so it can be posted or scheduled and
 * later run against the plugin it captured. The plugin and the action code are fixed at
 * construction, so each instance always calls the same static plugin entry point.
 */
package app.player.events;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

public final class PluginActionTask implements Runnable {
    public final int action;
    public final ObverelPlayerPlugin plugin;

    public PluginActionTask(ObverelPlayerPlugin plugin, int action) {
        this.action = action;
        this.plugin = plugin;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0 to 8 each map to their own entry point; any other value, including negatives,
        // falls to the default and pauses playback, so an unknown code still does something rather
        // than nothing.
        switch (this.action) {
            case 0:
                ObverelPlayerPlugin.runLoadAction(this.plugin);
                return;
            case 1:
                ObverelPlayerPlugin.stopPlayback(this.plugin);
                return;
            case 2:
                ObverelPlayerPlugin.resumePlayback(this.plugin);
                return;
            case 3:
                ObverelPlayerPlugin.focusZapInitialChannel(this.plugin);
                return;
            case 4:
                ObverelPlayerPlugin.reconnectDirect(this.plugin);
                return;
            case 5:
                ObverelPlayerPlugin.hideVlcControlsNow(this.plugin);
                return;
            case 6:
                ObverelPlayerPlugin.runKeySeek(this.plugin);
                return;
            case 7:
                ObverelPlayerPlugin.launchDeferred(this.plugin);
                return;
            case 8:
                ObverelPlayerPlugin.applyAccent(this.plugin);
                return;
            default:
                ObverelPlayerPlugin.pausePlayback(this.plugin);
                return;
        }
    }
}
