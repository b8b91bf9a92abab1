// Stand-in for Play Billing's BillingResult as a purchases-updated listener receives it (renamed): only its type is used here.
package billing;

public class BillingOutcome {
}
