// Stand-in for RevenueCat's identity backend (shrunk name): b(userId) aliases the current user with an earlier one (recorded here).
package v8;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b_2 {
    public final List<String> aliased = new CopyOnWriteArrayList<>();

    public void b(String userId) throws k7.f2_2 {
        this.aliased.add(userId);
    }
}
