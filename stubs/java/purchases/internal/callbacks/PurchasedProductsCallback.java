// Stand-in for RevenueCat's offline-entitlement products callback (renamed).
package purchases.internal.callbacks;

import java.util.List;

public interface PurchasedProductsCallback {
    void onReceived(List products);
}
