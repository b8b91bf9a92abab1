// Stand-in for RevenueCat's product-details lambda (renamed): adds the products found to the map grouped by type, then hands the map on.
package purchases.internal.callbacks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import models.OfferingLookup;

public class GroupedDetailsCallback {
    public final int kind;
    public final androidx.biometric.u_2 holder;
    public final LinkedHashMap grouped;
    public final DetailsResultListener listener;

    public GroupedDetailsCallback(androidx.biometric.u_2 holder, LinkedHashMap grouped, DetailsResultListener listener, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.grouped = grouped;
        this.listener = listener;
    }

    public void onReceived(List products) {
        for (Object item : products) {
            String type = ((OfferingLookup) item).details().productType();
            List group = (List) grouped.get(type);
            if (group == null) {
                group = new ArrayList();
                grouped.put(type, group);
            }
            group.add(item);
        }
        listener.onResult(grouped);
    }
}
