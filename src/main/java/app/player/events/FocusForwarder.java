/*
 * Passes every focus change, with its view and new focus state, to the plugin's static menu focus
 * handler.
 */
package app.player.events;

import android.view.View;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

public final class FocusForwarder implements View.OnFocusChangeListener {
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        ObverelPlayerPlugin.onMenuFocusChange(view, hasFocus);
    }
}
