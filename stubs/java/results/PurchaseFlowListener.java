// Stand-in for RevenueCat's purchase callback (renamed): told the purchase failed.
package results;

public interface PurchaseFlowListener {
    void onError(core.PurchaseResult error);
}
