// Stand-in for RevenueCat's PurchasesError under a third renamed name: a core.PurchaseResult.
package purchases;

public class PurchaseResult extends core.PurchaseResult {
    public PurchaseResult(ResponseInfo code, String message) {
        super((core.ResponseInfo) code, message);
    }
}
