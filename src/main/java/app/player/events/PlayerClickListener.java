/*
 * Routes clicks on plugin views to the plugin by kind: an upcoming-episode card, a control
 * button's action, a zap category or a zap channel row. The two-argument constructor always builds
 * kind 1; the three-argument one takes the kind as given.
 */
package app.player.events;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

import p3.s0_2;

public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final ObverelPlayerPlugin plugin;

    public PlayerClickListener(kotlin.jvm.functions.Function0 action, ObverelPlayerPlugin plugin) {
        this.kind = 1;
        this.target = action;
        this.plugin = plugin;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecyclerView recyclerView;
        p3.x adapter;
        int adapterPosition;
        switch (this.kind) {
            case 0:
                ObverelPlayerPlugin.onUpcomingCardClick(this.plugin, (UpcomingEpisode) this.target, view);
                break;
            case 1:
                ObverelPlayerPlugin.controlButtonClick((kotlin.jvm.functions.Function0) this.target, this.plugin, view);
                break;
            case 2:
                // The category is selected by its a field.
                String categoryId = ((ZapCategory) this.target).a;
                this.plugin.selectZapCategory(categoryId);
                break;
            default:
                // For the default kind the target must be a ChannelViewHolder, a p3.s0_2 whose r
                // and q fields are used below.
                s0_2 holder = (ChannelViewHolder) this.target;
                int position = -1;
                // The adapter position is used only while the holder is bound to a RecyclerView
                // with a matching adapter; otherwise selectZapChannel gets -1.
                if (holder.r != null && (recyclerView = holder.q) != null && (adapter = recyclerView.getAdapter()) != null && (adapterPosition = holder.q.F(holder)) != -1 && holder.r == adapter) {
                    position = adapterPosition;
                }
                this.plugin.selectZapChannel(position);
                break;
        }
    }

    public PlayerClickListener(ObverelPlayerPlugin plugin, Object target, int kind) {
        this.kind = kind;
        this.plugin = plugin;
        this.target = target;
    }
}
