// Stand-in for Play Billing's PurchaseHistoryResponseListener (renamed): a billing result and the history records.
package billing;

import java.util.List;

public interface PurchaseListener {
    void handlePurchases(app.billing.BillingResult billingResult, List purchases);
}
