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

    public PlayerKeyListener(ObverelPlayerPlugin obverelPlayerPlugin, int i) {
        this.kind = i;
        this.plugin = obverelPlayerPlugin;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            // Kind 0 hands every key, of any action, to the plugin's VLC key handler and returns
            // whatever it decides.
            case 0:
                return ObverelPlayerPlugin.handleVlcKey(this.plugin, view, i, keyEvent);
            default:
                // Appui sur la flèche gauche : ouverture des catégories.
                if (keyEvent.getAction() != 0 || i != 21) {
                    // Key-ups and every other key return false, so the view and other listeners
                    // still get to handle them.
                    return false;
                }
                this.plugin.openCategories();
                return true;
        }
    }
}
