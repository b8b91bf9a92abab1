/*
 * Tracks the grid's tiles by tile id, in insertion order. Tearing a tile down removes it from the
 * map, calls k1() on its player and takes its container out of its parent view. Deactivation walks
 * every tile still in the map and calls e(false) on its player.
 */
package app.player.events;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

/** Gère les tuiles de la grille : leurs vues et leurs lecteurs. */
public final class CardManager {
    public final Context context;
    public final PluginValueSupplier controller;
    public final PlayerEventReporter eventReporter;
    public final BiFunctionAdapter callbacks;

    /**
     * A LinkedHashMap, so deactivation visits tiles in the order they were added.
     */
    public final LinkedHashMap entries;
    public final Handler mainHandler;

    public CardManager(Context context, PluginValueSupplier controller, PlayerEventReporter eventReporter, BiFunctionAdapter callbacks) {
        this.context = context;
        this.controller = controller;
        this.eventReporter = eventReporter;
        this.callbacks = callbacks;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.entries = new LinkedHashMap();
    }

    public final void detach(GridTile tile) {
        // Removed first, so a later deactivateAll never reaches a detached tile.
        entries.remove(tile.tileId);
        tile.player.k1();
        View view = tile.container;
        ViewParent parent = view.getParent();
        // A container with no parent, or whose parent is not a ViewGroup, is left where it is.
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
    }

    public final void deactivateAll() {
        Iterator it = this.entries.values().iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ((GridTile) next).player.e(false);
        }
    }
}
