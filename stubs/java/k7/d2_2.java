// Stand-in for RevenueCat's PurchasesError (shrunk name): a core.PurchaseResult.
package k7;

public class d2_2 extends core.PurchaseResult {
    public d2_2(core.ResponseInfo code, String message) {
        super(code, message);
    }
}
