/*
 * Routes touch events to one of two static plugin handlers chosen by kind: 0 sends the captured
 * GestureDetector with the event to onOverlayTouch, and any other kind sends the captured plugin
 * to onUpcomingSectionTouch. The handler's boolean is returned as is, telling Android whether the
 * touch was consumed.
 */
package app.player.events;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return ObverelPlayerPlugin.onOverlayTouch((GestureDetector) this.target, view, motionEvent);
            default:
                return ObverelPlayerPlugin.onUpcomingSectionTouch((ObverelPlayerPlugin) this.target, view, motionEvent);
        }
    }
}
