// Stand-in for RevenueCat's pending Amazon product-data request (renamed): the SKUs asked for and the error callback.
package amazon;

import java.util.List;

public class PendingProductRequest {
    public final List skus;
    public final callbacks.ImageLoadCallback onError;

    public PendingProductRequest(List skus, callbacks.ImageLoadCallback onError) {
        this.skus = skus;
        this.onError = onError;
    }
}
