/*
 * Keeps a category row's TextView next to the plugin, so the adapter's bind code and the listeners
 * it creates can reach both without looking them up.
 */
package app.player.events;

import android.widget.TextView;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

import p3.s0_2;

public final class CategoryViewHolder extends s0_2 {
    public final ObverelPlayerPlugin plugin;
    public final TextView label;

    public CategoryViewHolder(ObverelPlayerPlugin plugin, TextView label) {
        super(label);
        this.plugin = plugin;
        this.label = label;
    }
}
