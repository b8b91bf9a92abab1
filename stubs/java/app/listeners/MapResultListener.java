// Stand-in for RevenueCat hybrid's OnResult callback (renamed): receives the mapped result.
package app.listeners;

import java.util.Map;

public interface MapResultListener {
    void onResult(Map result);
}
