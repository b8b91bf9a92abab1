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
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        ObverelPlayerPlugin obverelPlayerPlugin = this.plugin;
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
            if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
                    if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) {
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
