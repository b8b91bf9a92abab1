// Stand-in for Play Billing's BillingClient (shrunk name): the abstract client; e is launchBillingFlow. app.billing.BillingClient is the one implementation.
package a4;

import android.app.Activity;

public abstract class c_2 {
    public abstract k_2 e(Activity activity, app.billing.RequestState params);
}
