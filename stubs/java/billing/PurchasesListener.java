// Stand-in for Play Billing's PurchasesUpdatedListener (renamed).
package billing;

import java.util.List;

public interface PurchasesListener {
    void onChanged(BillingOutcome result, List purchases);
}
