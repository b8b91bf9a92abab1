// Stand-in for Play Billing's shared BillingResult constants (renamed): one result per answer the client gives on its own.
package app.billing;

/**
 * Each constant here is a ready BillingResult, whereas Play Billing's BillingResponseCode holds
 * bare int codes.
 */
public final class BillingResponseCode {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Client does not support this feature.");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing is unavailable: no purchase can be made");
    public static final BillingResult ERROR = new BillingResult(6, "An error occurred.");
    public static final BillingResult INTERNAL_ERROR = new BillingResult(6, "An internal error occurred.");
    public static final BillingResult ITEM_NOT_OWNED = new BillingResult(8, "Item not owned.");

    private BillingResponseCode() {
    }
}
