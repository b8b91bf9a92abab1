// Stand-in for RevenueCat's purchases query parameters (renamed): the product type asked for.
package queries;

public class QueryParams {
    public final core.ProductCategory productType;

    public QueryParams(core.ProductCategory productType) {
        this.productType = productType;
    }
}
