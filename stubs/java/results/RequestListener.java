// Stand-in for a RevenueCat request callback (renamed): told the request failed.
package results;

public interface RequestListener {
    void onError(core.PurchaseResult error);
}
