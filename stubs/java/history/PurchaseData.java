// Stand-in for RevenueCat's purchase-history query use case's parameters (renamed): the product type asked, the diagnostics callback (may be null) and the date source.
package history;

public final class PurchaseData {
    public final String productType;
    public final listeners.Callback callback;
    public final Object source;

    public PurchaseData(String productType, listeners.Callback callback, Object source) {
        this.productType = productType;
        this.callback = callback;
        this.source = source;
    }
}
