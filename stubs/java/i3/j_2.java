// Stand-in for Media3 UI's playback-speed adapter (shrunk name): a list for the settings popup, with no rows here.
package i3;

import android.view.ViewGroup;

public class j_2 extends p3.x {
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
