// Stand-in for Play Billing's BillingClient under a second renamed name: the abstract client between a4.c_2 and its one implementation app.billing.BillingClient.
package app.billing;

public abstract class BillingConnector extends a4.c_2 {
}
