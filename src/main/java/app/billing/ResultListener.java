/*
 * Callback that receives a BillingResult on success or a bare failure notice.
 */
package app.billing;

public interface ResultListener {
    void onResult(a4.k_2 billingResult);

    void onFailure();
}
