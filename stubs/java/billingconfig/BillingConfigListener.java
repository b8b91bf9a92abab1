// Stand-in for Play Billing's BillingConfigResponseListener (renamed): the result and, when it is OK, the country code.
package billingconfig;

public interface BillingConfigListener {
    void onBillingConfigResponse(app.billing.BillingResult result, Object config);
}
