// Stand-in for the use case's onReceive under a renamed name: hands the billing result and the converted records to the use case.
package history;

import java.util.ArrayList;

public final class EventSender {
    private EventSender() {
    }

    public static void send(PurchaseHolder holder, app.billing.BillingResult result, ArrayList records, Object unused, int mask) {
        holder.result = result;
        holder.records = records;
    }
}
