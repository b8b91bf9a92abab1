// Stand-in for RevenueCat's committed topic value (shrunk name): a maps item names to their blob entries.
package e8;

import java.util.Map;

public final class d_2 {
    public final Map<String, c_2> a;

    public d_2(Map<String, c_2> a) {
        this.a = a;
    }
}
