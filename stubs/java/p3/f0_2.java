// Stand-in for RecyclerView.LayoutParams (shrunk name): margin layout params of a row.
package p3;

import android.view.ViewGroup;

public class f0_2 extends ViewGroup.MarginLayoutParams {
    public f0_2(int width, int height) {
        super(width, height);
    }

    public f0_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
