// Stand-in for Play Billing's ProductDetails (renamed): a product's id and type ("inapp" or "subs").
package app.billing;

public class ProductInfo {
    public final String productId;
    public final String productType;

    public ProductInfo(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String productType() {
        return productType;
    }
}
