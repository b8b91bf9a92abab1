// Stand-in for RevenueCat hybrid's OnResult (renamed): B receives the result map; android.support.v4.media.session.a0_2 is the one kind.
package bridge;

import java.util.Map;

public interface ResultSink {
    void B(Map result);
}
