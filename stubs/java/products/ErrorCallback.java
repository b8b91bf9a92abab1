// Stand-in for a RevenueCat error callback (renamed).
package products;

public interface ErrorCallback {
    void onError(core.PurchaseResult error);
}
