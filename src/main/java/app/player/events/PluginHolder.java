/*
 * Keeps a single ObverelPlayerPlugin reference and does nothing else with it.
 */
package app.player.events;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

public final class PluginHolder {
    public final ObverelPlayerPlugin plugin;

    public PluginHolder(ObverelPlayerPlugin plugin) {
        super();
        this.plugin = plugin;
    }
}
