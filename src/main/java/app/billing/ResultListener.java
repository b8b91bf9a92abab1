/*
 * Callback that receives a BillingResult on success or a bare failure notice.
 */
package app.billing;

public interface ResultListener {
    void onResult(BillingResult billingResult);

    void onFailure();
}
