// Stand-in for media-compat's MediaSessionCompat as Media3's legacy stub holds it (shrunk name): l its queue, b its implementation (an h3.p_2); S sets a queue.
package app.cast2;

import java.util.ArrayList;
import java.util.List;

public class p0_2 {
    public final List l = new ArrayList();
    public Object b;

    public static void S(Object queue, List items) {
        List target = (List) queue;
        target.clear();
        target.addAll(items);
    }
}
