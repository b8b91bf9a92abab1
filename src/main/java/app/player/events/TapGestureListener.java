/*
 * Forwards each single tap to the plugin, passing the tap's x and the width of its tap layer.
 */
package app.player.events;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;
import kotlin.jvm.internal.Intrinsics;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ObverelPlayerPlugin plugin;

    public TapGestureListener(ObverelPlayerPlugin plugin) {
        super();
        this.plugin = plugin;
    }

    @Override  // android.view.GestureDetector$SimpleOnGestureListener
    public boolean onSingleTapUp(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "e");
        ObverelPlayerPlugin plugin = this.plugin;
        View tapLayer = plugin.tapLayer;
        // When no tap layer exists the width passed is 0. Returning true marks the tap as handled.
        plugin.onTapLayer(event.getX(), tapLayer == null ? 0 : tapLayer.getWidth());
        return true;
    }
}
