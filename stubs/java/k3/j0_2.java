// Stand-in for MediaRouter's controller dialog (shrunk name): v the volume-slider holders by route id, w the route whose slider is held, r the handler whose message 2 refreshes the dialog.
package k3;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class j0_2 {
    public final Map v = new HashMap();
    public l3.y_2 w;
    public final Handler r = new Handler(Looper.getMainLooper());
}
