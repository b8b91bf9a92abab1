// Stand-in for a RevenueCat sync result (renamed): its error, or null.
package purchase;

public class PurchaseResult {
    public final ResponseInfo error;

    public PurchaseResult(ResponseInfo error) {
        this.error = error;
    }
}
