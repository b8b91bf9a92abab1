// Stand-in for RevenueCat's Play billing wrapper (renamed): the stand-in Play Billing store lists no products, so a details query finds none.
package store;

import java.util.Collections;
import java.util.Set;

import purchases.internal.callbacks.DetailsErrorCallback;
import purchases.internal.callbacks.GroupedDetailsCallback;

public class BillingClientWrapper {
    public void queryDetails(core.ProductCategory category, Set productIds, GroupedDetailsCallback onReceive, DetailsErrorCallback onError) {
        onReceive.onReceived(Collections.emptyList());
    }
}
