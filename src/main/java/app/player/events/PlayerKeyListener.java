/*
 * Sends key events from a view to the player plugin, with the kind fixed at construction choosing
 * the behaviour.
 */
package app.player.events;

import android.view.KeyEvent;
import android.view.View;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

public final class PlayerKeyListener implements View.OnKeyListener {
    public final int kind;
    public final ObverelPlayerPlugin plugin;

    public PlayerKeyListener(ObverelPlayerPlugin plugin, int kind) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            // Kind 0 hands every key, of any action, to the plugin's VLC key handler and returns
            // whatever it decides.
            case 0:
                return ObverelPlayerPlugin.handleVlcKey(this.plugin, view, keyCode, keyEvent);
            default:
                // Appui sur la flèche gauche : ouverture des catégories.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Key-ups and every other key return false, so the view and other listeners
                    // still get to handle them.
                    return false;
                }
                this.plugin.openCategories();
                return true;
        }
    }
}
