// Stand-in for RevenueCat's Amazon user-data handler (renamed): the user-data requests waiting for the Amazon store's answer, by request id.
package amazon;

import java.util.LinkedHashMap;
import java.util.Map;

public class AmazonUserRegistry {
    public final Map pendingRequests = new LinkedHashMap();
}
