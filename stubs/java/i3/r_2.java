// Stand-in for Media3 UI's PlayerControlView (shrunk name): s0 the full-screen state that k(boolean) sets, k the settings popup and l its margin, r0 the player, f/g/i the settings, speed and track adapters, z the settings button the popup hangs from; d shows an adapter in the popup, q fits its size.
package i3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class r_2 extends FrameLayout {
    public boolean s0;
    public final PopupWindow k;
    public int l;
    public z0.x0 r0;
    public m_2 f;
    public j_2 g;
    public f_2 i;
    public View z;

    public r_2(Context context) {
        super(context);
        this.k = new PopupWindow(context);
    }

    /** Full-screen button: the new state. */
    public void k(boolean fullScreen) {
        this.s0 = fullScreen;
    }

    /** Shows adapter's list in the settings popup under anchor. */
    public void d(p3.x adapter, View anchor) {
        this.k.showAsDropDown(anchor);
    }

    /** Fits the popup to its list: nothing to measure here. */
    public void q() {
    }
}
