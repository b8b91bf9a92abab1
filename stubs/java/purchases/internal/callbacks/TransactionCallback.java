// Stand-in for RevenueCat's purchase-record callback (renamed).
package purchases.internal.callbacks;

public interface TransactionCallback {
    void onTransaction(model.PurchaseRecord record);
}
