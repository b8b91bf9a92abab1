// Stand-in for RevenueCat's Google store product (renamed): the Play product details it wraps.
package models;

public class OfferingLookup {
    public final app.billing.ProductInfo details;

    public OfferingLookup(app.billing.ProductInfo details) {
        this.details = details;
    }

    public app.billing.ProductInfo details() {
        return details;
    }
}
