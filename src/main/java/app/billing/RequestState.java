/*
 * Plain mutable holder for a billing request's purchases, connection and query flags, result,
 * listener and history key, which callers set directly.
 */
package app.billing;

import java.util.ArrayList;

public final class RequestState {
    public ArrayList purchases;
    public boolean isServiceConnected;
    public boolean isQueryPurchasesInProgress;
    public RequestResult billingResult;
    public com.google.android.gms.internal.play_billing.r_2 productDetailsResponseListener;
    public String purchaseHistoryRequestKey;
}
