// Stand-in for RevenueCat's product-details callback (renamed): the products found, grouped by product type.
package purchases.internal.callbacks;

import java.util.LinkedHashMap;

public interface DetailsResultListener {
    void onResult(LinkedHashMap productsByType);
}
