// Stand-in for RevenueCat's Amazon product-data handler (renamed): the product-data requests waiting for the Amazon store's answer, by request id.
package amazon;

import java.util.LinkedHashMap;
import java.util.Map;

public class AmazonProductRegistry {
    public final Map pendingRequests = new LinkedHashMap();
}
