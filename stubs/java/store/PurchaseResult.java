// Stand-in for RevenueCat's PurchasesError under a second renamed name: a core.PurchaseResult.
package store;

public class PurchaseResult extends core.PurchaseResult {
    public PurchaseResult(ResponseInfo code, String message) {
        super((core.ResponseInfo) code, message);
    }
}
