// Stand-in for RevenueCat's product-details error lambda (renamed): hands the error on.
package purchases.internal.callbacks;

public class DetailsErrorCallback {
    public final int kind;
    public final QueryErrorListener listener;

    public DetailsErrorCallback(QueryErrorListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    public void onError(core.PurchaseResult error) {
        listener.onError(error);
    }
}
