// Stand-in for RevenueCat's PurchasesError (renamed): the one error class (code and message); store/purchases.PurchaseResult and k7.d2_2 extend it, so each casts to this name.
package core;

public class PurchaseResult {
    public final ResponseInfo code;
    public final String message;

    public PurchaseResult(ResponseInfo code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PurchasesError(code=" + code + ", underlyingErrorMessage=" + message + ", message='" + code.description + "')";
    }
}
