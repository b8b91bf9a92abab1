// Stand-in for Media3 UI's PlayerControlViewLayoutManager (shrunk name): a the controls' container, c the centre controls, d the bottom bar, i and k the time and basic-controls views, A the minimal-mode flag, q/r the overflow show/hide animations; g stops the running ones; c(View) a view's width with its side margins.
package i3;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

public class w_2 {
    public View a;
    public View c;
    public View d;
    public View i;
    public View k;
    public boolean A;
    public final AnimatorSet q = new AnimatorSet();
    public final AnimatorSet r = new AnimatorSet();

    /** Stops the overflow animations in progress. */
    public void g() {
        this.q.cancel();
        this.r.cancel();
    }

    public static int c(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            width += ((ViewGroup.MarginLayoutParams) params).leftMargin + ((ViewGroup.MarginLayoutParams) params).rightMargin;
        }
        return width;
    }
}
