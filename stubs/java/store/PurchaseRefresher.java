// Stand-in for RevenueCat's pending-request runner (renamed): refresh runs what waited for the store.
package store;

public interface PurchaseRefresher {
    void refresh();
}
