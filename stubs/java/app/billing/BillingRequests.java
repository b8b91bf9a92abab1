// Stand-in for Play Billing's request helpers on the client (renamed): with no purchase owned, consuming answers ITEM_NOT_OWNED, and a product-details query finds no products.
package app.billing;

import java.util.Collections;

public class BillingRequests {
    public static void queryProductDetails(BillingRequests requests, QueryProductDetailsParams params, products.ProductDetailsListener listener) {
        listener.onProductDetailsResponse(BillingResponseCode.OK, Collections.emptyList());
    }

    public static void postConsume(BillingRequests requests, ProductToken token, org.apache.cordova.b_2 listener) {
        listener.g(BillingResponseCode.ITEM_NOT_OWNED, token.getProductId());
    }

    public static void consumeNow(BillingRequests requests, ProductToken token, org.apache.cordova.b_2 listener) {
        listener.g(BillingResponseCode.ITEM_NOT_OWNED, token.getProductId());
    }
}
