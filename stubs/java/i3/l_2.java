// Stand-in for Media3 UI's settings row holder (shrunk name): w the PlayerControlView of its popup.
package i3;

import android.view.View;

public class l_2 extends p3.s0_2 {
    public final r_2 w;

    public l_2(r_2 controlView, View itemView) {
        super(itemView);
        this.w = controlView;
    }
}
