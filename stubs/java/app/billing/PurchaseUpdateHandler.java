// Stand-in for Play Billing's failure logger (renamed): report logs a failed operation with its reason and result.
package app.billing;

import android.util.Log;

public class PurchaseUpdateHandler {
    public void report(int reason, int operation, BillingResult result) {
        Log.w("BillingClient", "operation " + operation + " failed (reason " + reason + "): " + result);
    }
}
