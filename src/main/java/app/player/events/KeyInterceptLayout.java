/*
 * Gives the plugin the first look at every key event dispatched into this layout, before any child
 * view.
 */
package app.player.events;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;
import kotlin.jvm.internal.Intrinsics;

public final class KeyInterceptLayout extends FrameLayout {
    public final ObverelPlayerPlugin plugin;
    public KeyInterceptLayout(ObverelPlayerPlugin plugin,Context context) {
        super(context);
        this.plugin = plugin;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event,"event");
        // A true result consumes the key, so neither children nor the default dispatch see it.
        if(this.plugin.interceptZapKey(event)) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }
}
