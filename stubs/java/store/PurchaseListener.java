// Stand-in for RevenueCat's billing state listener (renamed): told when the store is ready.
package store;

public interface PurchaseListener {
    void notifyReady();
}
