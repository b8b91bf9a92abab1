/*
 * Handles remote keys on a zap category row: left closes the zap panel, while right, centre, enter
 * and keypad enter select the row's category and return true.
 */
package app.player.events;

import android.view.KeyEvent;
import android.view.View;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

public final class ZapCategoryKeyListener implements View.OnKeyListener {
    public final ZapCategory category;
    public final ObverelPlayerPlugin plugin;

    public ZapCategoryKeyListener(ObverelPlayerPlugin plugin, ZapCategory category) {
        this.plugin = plugin;
        this.category = category;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only ACTION_DOWN (0) is acted on, so one press does not fire twice; key-up events and
        // unlisted keys return false and fall through to default handling.
        if (keyEvent.getAction() != 0) {
            return false;
        }
        ObverelPlayerPlugin obverelPlayerPlugin = this.plugin;
        if (keyCode != 21) {
            if (keyCode != 22) {
                if (keyCode != 23) {
                    if (keyCode != 66 && keyCode != 160) {
                        return false;
                    }
                }
            }
            obverelPlayerPlugin.selectZapCategory(this.category.id);
            return true;
        }
        obverelPlayerPlugin.hideZapPanel();
        return true;
    }
}
