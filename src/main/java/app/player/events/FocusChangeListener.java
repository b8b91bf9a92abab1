/*
 * Restyles a button or a zap-list row when focus changes, with kind deciding how item and row are
 * cast. Kind 0 hands off to the plugin's button handler. Kind 1 and the default ask the plugin for
 * a background, passing the new focus state and whether the row is the current category or
 * channel.
 */
package app.player.events;

import android.view.View;
import android.widget.Button;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;
import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object item;
    public final ObverelPlayerPlugin plugin;
    public final Object row;

    public FocusChangeListener(Object item, ObverelPlayerPlugin plugin, Object row, int kind) {
        this.kind = kind;
        this.item = item;
        this.plugin = plugin;
        this.row = row;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                ObverelPlayerPlugin.onButtonFocusChange((Button) this.item, this.plugin, (kotlin.jvm.internal.Ref.ObjectRef) this.row, view, hasFocus);
                break;
            case 1:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) this.item;
                ZapCategory zapCategory = (ZapCategory) this.row;
                // The background goes on the holder's label view, not necessarily on the view that
                // changed focus.
                View categoryView = categoryViewHolder.label;
                String categoryId = zapCategory.a;
                ObverelPlayerPlugin categoryPlugin = this.plugin;
                // The current category is found by comparing the category's a field with
                // zapCurrentCategoryId.
                categoryView.setBackground(categoryPlugin.zapRowBackground(hasFocus, Intrinsics.areEqual(categoryId, categoryPlugin.zapCurrentCategoryId)));
                break;
            default:
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) this.item;
                ZapChannel zapChannel = (ZapChannel) this.row;
                View channelView = channelViewHolder.row;
                String channelUrl = zapChannel.a;
                ObverelPlayerPlugin channelPlugin = this.plugin;
                // A channel counts as current when its a field matches zapCurrentUrl, so the
                // highlight follows the URL.
                channelView.setBackground(channelPlugin.zapRowBackground(hasFocus, Intrinsics.areEqual(channelUrl, channelPlugin.zapCurrentUrl)));
                break;
        }
    }
}
