// Stand-in for Play Billing's ProductDetailsResponseListener (renamed): the result and the product details found.
package products;

import java.util.List;

public interface ProductDetailsListener {
    void onProductDetailsResponse(app.billing.BillingResult result, List details);
}
