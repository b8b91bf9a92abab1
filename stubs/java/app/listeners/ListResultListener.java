// Stand-in for RevenueCat hybrid's OnResultList callback (renamed): receives the mapped list.
package app.listeners;

import java.util.List;

public interface ListResultListener {
    void onResult(List result);
}
