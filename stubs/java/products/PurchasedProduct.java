// Stand-in for RevenueCat's offline PurchasedProduct (renamed): one product of a purchase with its entitlements and expiry.
package products;

import java.util.Date;
import java.util.List;

public class PurchasedProduct {
    public final String productIdentifier;
    public final String title;
    public final model.PurchaseRecord record;
    public final List entitlements;
    public final Date expiresDate;

    public PurchasedProduct(String productIdentifier, String title, model.PurchaseRecord record, List entitlements, Date expiresDate) {
        this.productIdentifier = productIdentifier;
        this.title = title;
        this.record = record;
        this.entitlements = entitlements;
        this.expiresDate = expiresDate;
    }
}
