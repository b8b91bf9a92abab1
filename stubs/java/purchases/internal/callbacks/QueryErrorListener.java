// Stand-in for RevenueCat's product-details error callback (renamed).
package purchases.internal.callbacks;

public interface QueryErrorListener {
    void onError(core.PurchaseResult error);
}
