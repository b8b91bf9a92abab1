// Stand-in for Play Billing's PurchasesUpdatedListener (renamed): receives a result and the purchases lists.
package purchase;

public interface PurchaseHandler {
    void handle(app.billing.BillingResult result, app.billing.ListPair purchases);
}
