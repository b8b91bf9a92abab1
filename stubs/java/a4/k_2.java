// Stand-in for Play Billing's BillingResult (shrunk name): a is the response code and b the debug message; every result is an app.billing.BillingResult, which extends this.
package a4;

public abstract class k_2 {
    public final int a;
    public final String b;

    protected k_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
