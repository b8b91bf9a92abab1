// Stand-in for AndroidX's ViewCompat state holder (shrunk name): a is its per-view map.
package app.ui.view;

import java.util.WeakHashMap;

public final class p0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private p0_2() {
    }
}
