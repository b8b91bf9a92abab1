/*
 * Forwards its argument to a static plugin method chosen by kind. Kind 0 treats it as a
 * CastListenerBinder to load from; any other kind treats it as a String, a disk-buffer line to
 * log.
 */
package app.player.events;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

public final class PluginFunction implements kotlin.jvm.functions.Function1 {
    public final ObverelPlayerPlugin plugin;
    public final int kind;

    public PluginFunction(ObverelPlayerPlugin plugin, int kind) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ObverelPlayerPlugin.loadFromLiaison(this.plugin, (CastListenerBinder) obj);
            default:
                return ObverelPlayerPlugin.logDiskBuffer(this.plugin, (String) obj);
        }
    }
}
