// Stand-in for Media3 UI's settings adapter (shrunk name): d the rows' sub-texts (row 1 is the track selection).
package i3;

import android.view.ViewGroup;

public class m_2 extends p3.x {
    public final String[] d;

    public m_2(String[] subTexts) {
        this.d = subTexts;
    }

    @Override
    public int a() {
        return this.d.length;
    }

    @Override
    public void c(p3.s0_2 holder, int position) {
    }

    @Override
    public p3.s0_2 d(ViewGroup parent, int viewType) {
        return new p3.s0_2(new android.view.View(parent.getContext()));
    }
}
