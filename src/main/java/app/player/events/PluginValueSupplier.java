/*
 * Adapts twenty static plugin entry points to the single-method Function0 interface, so one class can
 * serve as many different callbacks. kind picks the entry point and invoke returns whatever that method
 * returns. Both the plugin and kind are fixed at construction, so an instance is bound to one
 * plugin and one action for its whole life, and nothing runs until a caller invokes it.
 */
package app.player.events;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

public final class PluginValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ObverelPlayerPlugin plugin;

    public PluginValueSupplier(ObverelPlayerPlugin plugin, int kind) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 18 map one to one; 19 and any out-of-range value, negatives included, reach
        // showAudioMenu2, so a wrong code calls that method rather than failing.
        switch (this.kind) {
            case 0:
                return ObverelPlayerPlugin.showExoTrackMenu2(this.plugin);
            case 1:
                return ObverelPlayerPlugin.showSettingsMenu2(this.plugin);
            case 2:
                return ObverelPlayerPlugin.showSettingsSubmenu(this.plugin);
            case 3:
                return ObverelPlayerPlugin.centerRewind(this.plugin);
            case 4:
                return ObverelPlayerPlugin.centerPlayPause(this.plugin);
            case 5:
                return ObverelPlayerPlugin.centerForward(this.plugin);
            case 6:
                return ObverelPlayerPlugin.multiEcranDelegate(this.plugin);
            case 7:
                return ObverelPlayerPlugin.showSubtitleMenu2(this.plugin);
            case 8:
                return ObverelPlayerPlugin.backFromAudioMenu(this.plugin);
            case 9:
                return ObverelPlayerPlugin.backFromSubtitleMenu(this.plugin);
            case 10:
                return ObverelPlayerPlugin.backFromSettingsMenu(this.plugin);
            case 11:
                return ObverelPlayerPlugin.multiEcranContainer(this.plugin);
            case 12:
                return ObverelPlayerPlugin.vlcPlayPause(this.plugin);
            case 13:
                return ObverelPlayerPlugin.vlcRewind(this.plugin);
            case 14:
                return ObverelPlayerPlugin.vlcForward(this.plugin);
            case 15:
                return ObverelPlayerPlugin.vlcToggleMute(this.plugin);
            case 16:
                return ObverelPlayerPlugin.vlcShowMenu(this.plugin);
            case 17:
                return ObverelPlayerPlugin.vlcEnterIncrustation(this.plugin);
            case 18:
                return ObverelPlayerPlugin.vlcShowSubtitleMenu(this.plugin);
            default:
                return ObverelPlayerPlugin.showAudioMenu2(this.plugin);
        }
    }
}
