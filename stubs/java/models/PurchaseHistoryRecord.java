// Stand-in for a record whose token the billing client is asked about (renamed): its token.
package models;

public class PurchaseHistoryRecord {
    public final String token;

    public PurchaseHistoryRecord(String token) {
        this.token = token;
    }

    public String purchaseToken() {
        return token;
    }
}
