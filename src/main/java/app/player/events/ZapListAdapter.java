/*
 * Feeds the zap panel's two lists from the plugin: kind 0 shows zapCategories and every other kind
 * shows zapChannels. d builds each row in code and wraps it in CategoryViewHolder or
 * ChannelViewHolder, c fills that holder for a position and wires focus, click and key listeners
 * back into the plugin, and a reports the list size. The adapter keeps no copy of the data, so the
 * plugin's lists and its current-selection fields are read again on every bind. The holder type d
 * creates for a kind must match the cast c makes for the same kind.
 */
package app.player.events;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

import p3.s0_2;
import kotlin.jvm.internal.Intrinsics;

public final class ZapListAdapter extends p3.x {
    public final int kind;
    public final ObverelPlayerPlugin plugin;

    public ZapListAdapter(ObverelPlayerPlugin plugin, int kind) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final int a() {
        // The size is read from the plugin's list on every call, so it always reflects what that
        // list holds at that moment.
        switch (this.kind) {
            case 0:
                return this.plugin.zapCategories.size();
            default:
                return this.plugin.zapChannels.size();
        }
    }

    @Override
    public final void c(s0_2 holder, int position) {
        switch (this.kind) {
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                ZapCategory zapCategory = this.plugin.zapCategories.get(position);
                Intrinsics.checkNotNullParameter(zapCategory, "cat");
                // A category counts as selected when its id equals the plugin's
                // zapCurrentCategoryId; equals is called on the category id, so a null current id
                // just gives false.
                boolean categorySelected = zapCategory.id.equals(categoryViewHolder.plugin.zapCurrentCategoryId);
                TextView label = categoryViewHolder.label;
                label.setText(zapCategory.name);
                // The background is recomputed from both focus and selection on every bind, so a
                // recycled view never keeps the previous row's highlight.
                label.setBackground(categoryViewHolder.plugin.zapRowBackground(label.isFocused(), categorySelected));
                // All three listeners are replaced on each bind, so a reused view always acts on
                // the category now bound to it and not the one it showed before.
                label.setOnFocusChangeListener(new FocusChangeListener(categoryViewHolder, categoryViewHolder.plugin, zapCategory, 1));
                label.setOnClickListener(new PlayerClickListener(categoryViewHolder.plugin, zapCategory, 2));
                label.setOnKeyListener(new ZapCategoryKeyListener(categoryViewHolder.plugin, zapCategory));
                return;
            default:
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
                ZapChannel zapChannel = this.plugin.zapChannels.get(position);
                TextView epgView = channelViewHolder.epg;
                LinearLayout row = channelViewHolder.row;
                Intrinsics.checkNotNullParameter(zapChannel, "ch");
                // Channel selection is matched on url against the plugin's zapCurrentUrl, so two
                // entries with the same url would both show as selected.
                boolean channelSelected = zapChannel.url.equals(channelViewHolder.plugin.zapCurrentUrl);
                TextView numberView = channelViewHolder.number;
                Integer number = zapChannel.number;
                // 8 hides the view and 0 shows it: a null number or one of 0 or less is hidden, so
                // 12 shows "12" while 0 gets the text "0" but stays invisible.
                numberView.setVisibility((number == null || number.intValue() <= 0) ? 8 : 0);
                numberView.setText(number != null ? String.valueOf(number.intValue()) : "");
                channelViewHolder.name.setText(zapChannel.name);
                String epg = zapChannel.epg;
                // The EPG line is hidden when the text is null or when StringsKt.isBlank reports true for
                // it; null text is replaced by an empty string so a recycled row cannot show stale
                // text.
                epgView.setVisibility((epg == null || kotlin.text.StringsKt.isBlank(epg)) ? 8 : 0);
                epgView.setText(epg == null ? "" : epg);
                // The logo and its fallback are both handed to the plugin, which decides which one
                // ends up in the image view.
                channelViewHolder.plugin.loadZapLogo(channelViewHolder.logo, zapChannel.logo, zapChannel.logoFallback);
                row.setBackground(channelViewHolder.plugin.zapRowBackground(row.isFocused(), channelSelected));
                row.setOnFocusChangeListener(new FocusChangeListener(channelViewHolder, channelViewHolder.plugin, zapChannel, 2));
                // The click listener gets the holder itself rather than the channel object.
                row.setOnClickListener(new PlayerClickListener(channelViewHolder.plugin, channelViewHolder, 3));
                // Channel rows share a generic PlayerKeyListener with code 1 that is not tied to
                // the bound channel, unlike category rows.
                row.setOnKeyListener(new PlayerKeyListener(channelViewHolder.plugin, 1));
                return;
        }
    }

    @Override
    public final s0_2 d(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0: {
                ObverelPlayerPlugin plugin = this.plugin;
                // A category row is a single TextView: -1 is opaque white text, 14sp, at most two
                // lines.
                TextView label = new TextView(plugin.getContext());
                label.setTextColor(-1);
                label.setTextSize(14.0f);
                label.setMaxLines(2);
                // Focusable but not in touch mode, so D-pad navigation can land on the row while a
                // touch tap clicks it without first taking focus.
                label.setFocusable(true);
                label.setFocusableInTouchMode(false);
                label.setClickable(true);
                label.setPadding(plugin.dp(12), plugin.dp(12), plugin.dp(12), plugin.dp(12));
                // -1 and -2 are match-parent width and wrap-content height; margins of 6dp on the
                // sides and 3dp above and below leave 6dp between neighbouring rows.
                ViewGroup.MarginLayoutParams params = new p3.f0_2(-1, -2);
                params.setMargins(plugin.dp(6), plugin.dp(3), plugin.dp(6), plugin.dp(3));
                label.setLayoutParams(params);
                return new CategoryViewHolder(plugin, label);
            }
            default: {
                ObverelPlayerPlugin plugin = this.plugin;
                TextView numberView = new TextView(plugin.getContext());
                numberView.setTextColor(-1);
                numberView.setTextSize(12.0f);
                // Gravity 17 centres the number, and the fixed 28dp width keeps logos and names
                // aligned whether the number has one digit or three.
                numberView.setGravity(17);
                numberView.setLayoutParams(new LinearLayout.LayoutParams(plugin.dp(28), -2));
                ImageView logoView = new ImageView(plugin.getContext());
                logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                FrameLayout logoFrame = new FrameLayout(plugin.getContext());
                GradientDrawable logoBackground = new GradientDrawable();
                logoBackground.setCornerRadius(plugin.dp(6));
                // Alpha 15 out of 255 gives a faint white tile behind the logo; the 40dp square
                // frame with 2dp padding leaves 36dp for the image.
                logoBackground.setColor(Color.argb(15, 255, 255, 255));
                logoFrame.setBackground(logoBackground);
                logoFrame.setPadding(plugin.dp(2), plugin.dp(2), plugin.dp(2), plugin.dp(2));
                logoFrame.addView(logoView, new FrameLayout.LayoutParams(-1, -1));
                logoFrame.setLayoutParams(new LinearLayout.LayoutParams(plugin.dp(40), plugin.dp(40)));
                TextView nameView = new TextView(plugin.getContext());
                nameView.setTextColor(-1);
                nameView.setTextSize(13.0f);
                // On TV the name stays on one line, elsewhere it may wrap to two; in both cases
                // overflow is cut with an ellipsis at the end.
                if (plugin.isTv()) {
                    nameView.setSingleLine(true);
                } else {
                    nameView.setMaxLines(2);
                }
                nameView.setEllipsize(TextUtils.TruncateAt.END);
                TextView epgView = new TextView(plugin.getContext());
                epgView.setTextColor(Color.argb(180, 255, 255, 255));
                epgView.setTextSize(11.0f);
                epgView.setSingleLine(true);
                LinearLayout textColumn = new LinearLayout(plugin.getContext());
                // Orientation 1 stacks name over EPG; the column's width of 0 with weight 1 makes
                // it take whatever width remains after the number and logo.
                textColumn.setOrientation(1);
                textColumn.setPadding(plugin.dp(10), 0, 0, 0);
                textColumn.addView(nameView, new LinearLayout.LayoutParams(-1, -2));
                textColumn.addView(epgView, new LinearLayout.LayoutParams(-1, -2));
                textColumn.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                LinearLayout row = new LinearLayout(plugin.getContext());
                // Orientation 0 lays the row out horizontally and gravity 16 centres its children
                // vertically.
                row.setOrientation(0);
                row.setGravity(16);
                row.setPadding(plugin.dp(8), plugin.dp(8), plugin.dp(8), plugin.dp(8));
                row.setFocusable(true);
                row.setFocusableInTouchMode(false);
                row.setClickable(true);
                ViewGroup.MarginLayoutParams params = new p3.f0_2(-1, -2);
                params.setMargins(plugin.dp(6), plugin.dp(3), plugin.dp(6), plugin.dp(3));
                row.setLayoutParams(params);
                // The add order fixes the left-to-right order number, logo, text; the holder
                // receives each child directly so binding never searches the view tree.
                row.addView(numberView);
                row.addView(logoFrame);
                row.addView(textColumn);
                return new ChannelViewHolder(plugin, row, numberView, logoView, nameView, epgView);
            }
        }
    }
}
