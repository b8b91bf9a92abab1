// Stand-in for RevenueCat's purchase-history query use case (renamed): its parameters (data) and what the query received (result, records).
package history;

import java.util.List;

public class PurchaseHolder {
    public final Object data;
    public app.billing.BillingResult result;
    public List records;

    public PurchaseHolder(PurchaseData data) {
        this.data = data;
    }
}
