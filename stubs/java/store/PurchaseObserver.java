// Stand-in for RevenueCat's old-purchase callback of a product change (renamed).
package store;

public interface PurchaseObserver {
    void onPurchaseFound(model.Purchase purchase);
}
