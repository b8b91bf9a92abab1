// Stand-in for MediaRouter's chooser dialog (shrunk name): a Dialog that its close button dismisses.
package k3;

import android.app.Dialog;
import android.content.Context;

public class f_2 extends Dialog {
    public f_2(Context context) {
        super(context);
    }
}
