// Stand-in for Play Billing's BillingResult (renamed): the response code and debug message, also readable as a4.k_2's a and b.
package app.billing;

public class BillingResult extends a4.k_2 {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
