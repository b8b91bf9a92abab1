/*
 * Reacts to view layout changes in one of three ways chosen by kind. Kind 0 passes the whole event
 * to the plugin's zap panel handler. Kind 1 repositions the PopupWindow held by an i3.r_2 when the
 * view's size changes while the popup is showing. Any other kind measures whether an i3.w_2's
 * controls still fit their container, updates its A flag and posts follow-up work.
 */
package app.player.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                ObverelPlayerPlugin.onZapPanelLayoutChange((ObverelPlayerPlugin) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 1:
                i3.r_2 controlView = (i3.r_2) this.target;
                int margin = controlView.l;
                PopupWindow popupWindow = controlView.k;
                // Only a real size change counts; a move that keeps width and height the same
                // leaves the popup alone.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing()) {
                    controlView.q();
                    // q runs before update; the offsets come from controlView's width and the
                    // popup's size shifted by margin, and the two -1 arguments keep the popup's
                    // current width and height.
                    popupWindow.update(view, (controlView.getWidth() - popupWindow.getWidth()) - margin, (-popupWindow.getHeight()) - margin, -1, -1);
                }
                return;
            default:
                i3.w_2 layoutManager = (i3.w_2) this.target;
                View container = layoutManager.a;
                // Available space is the container's size minus its own padding.
                int availableWidth = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
                int availableHeight = (container.getHeight() - container.getPaddingBottom()) - container.getPaddingTop();
                View innerView = layoutManager.c;
                boolean fitsDefault = true;
                // Inner width subtracts horizontal padding, inner height adds vertical margins and
                // subtracts vertical padding; a null view counts as 0.
                int innerWidth = i3.w_2.c(innerView) - (innerView != null ? innerView.getPaddingRight() + innerView.getPaddingLeft() : 0);
                int innerHeight;
                if (innerView != null) {
                    ViewGroup.LayoutParams innerParams = innerView.getLayoutParams();
                    int innerMargins = innerParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) innerParams).topMargin + ((ViewGroup.MarginLayoutParams) innerParams).bottomMargin : 0;
                    innerHeight = (innerView.getHeight() + innerMargins) - (innerView.getPaddingBottom() + innerView.getPaddingTop());
                } else {
                    innerHeight = 0;
                }
                // The width needed is the larger of the inner width and the combined widths of
                // views i and k.
                int minWidth = Math.max(innerWidth, i3.w_2.c(layoutManager.i) + i3.w_2.c(layoutManager.k));
                View barView = layoutManager.d;
                int barHeight;
                if (barView != null) {
                    ViewGroup.LayoutParams barParams = barView.getLayoutParams();
                    int barMargins = barParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) barParams).topMargin + ((ViewGroup.MarginLayoutParams) barParams).bottomMargin : 0;
                    barHeight = barView.getHeight() + barMargins;
                } else {
                    barHeight = 0;
                }
                // Both tests are strict: with 300 px available height, 60 px bars and 180 px inner
                // height, 300 is not more than 300, so minimal mode is chosen.
                if (availableWidth <= minWidth || availableHeight <= (barHeight * 2) + innerHeight) {
                    fitsDefault = false;
                }
                // Minimal mode is used whenever the controls no longer fit.
                boolean minimal = !fitsDefault;
                // Work is posted only when the flag actually flips, so repeated layouts with the
                // same result post nothing.
                if (layoutManager.A != minimal) {
                    layoutManager.A = minimal;
                    view.post(new i3.s_2(layoutManager, 1));
                }
                // The second task is posted only when the width changed and the controls are not
                // minimal; a height-only change stops here.
                if (!(right - left != oldRight - oldLeft) || layoutManager.A) {
                    return;
                }
                view.post(new i3.s_2(layoutManager, 2));
                return;
        }
    }
}
