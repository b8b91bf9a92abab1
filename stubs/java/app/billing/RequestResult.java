// Stand-in for a Play Billing result holder (renamed): only held as a type here.
package app.billing;

public class RequestResult {
}
