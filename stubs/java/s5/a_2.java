// Stand-in for Play services' Block store client (a host): data is what the store holds; c runs a request and gives a task already completed with that data.
package s5;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {
    public final Map<String, w4.c_2> data = new ConcurrentHashMap<>();

    public app.remoteconfig.y_2 c(int method, f5.k_2 call) {
        return new app.remoteconfig.y_2(new java.util.LinkedHashMap<>(this.data), null);
    }
}
