/*
 * Keeps a channel row and its number, logo, name and EPG views next to the plugin, so binding
 * never searches the view tree. The row goes to the superclass as the item view, and the other
 * views are the children ZapListAdapter.d adds to it.
 */
package app.player.events;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

import p3.s0_2;

public final class ChannelViewHolder extends s0_2 {
    public final ObverelPlayerPlugin plugin;
    public final LinearLayout row;
    public final TextView number;
    public final TextView name;
    public final TextView epg;
    public final ImageView logo;

    public ChannelViewHolder(ObverelPlayerPlugin plugin, LinearLayout row, TextView number, ImageView logo, TextView name, TextView epg) {
        super(row);
        this.plugin = plugin;
        this.row = row;
        this.number = number;
        this.name = name;
        this.epg = epg;
        this.logo = logo;
    }
}
