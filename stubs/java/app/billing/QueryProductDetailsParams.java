// Stand-in for Play Billing's QueryProductDetailsParams (renamed): only passed along here.
package app.billing;

public class QueryProductDetailsParams {
}
