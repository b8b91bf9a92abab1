// Stand-in for Media3 UI's track-selection adapter (shrunk name): f the PlayerControlView whose popup shows it; no rows here.
package i3;

import android.view.ViewGroup;

public class f_2 extends p3.x {
    public final r_2 f;

    public f_2(r_2 controlView) {
        this.f = controlView;
    }

    @Override
    public int a() {
        return 0;
    }

    @Override
    public void c(p3.s0_2 holder, int position) {
    }

    @Override
    public p3.s0_2 d(ViewGroup parent, int viewType) {
        return new p3.s0_2(new android.view.View(parent.getContext()));
    }
}
