// Stand-in for RevenueCat's purchases query (renamed): the stand-in Play Billing store holds no purchase, so queryPurchases answers an empty map.
package queries;

import java.util.LinkedHashMap;
import java.util.Set;

public class PurchaseQuery {
    public final Object params;
    public final kotlin.jvm.internal.Lambda onError;
    public final Object onSuccess;

    public PurchaseQuery(QueryParams params, kotlin.jvm.internal.Lambda onError, kotlin.jvm.functions.Function1 onSuccess) {
        this.params = params;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    public static void queryPurchases(PurchaseQuery query, a4.c_2 client, String productType, Set productIds,
            org.apache.cordova.b_2 listener) throws store.StoreException {
        ((kotlin.jvm.functions.Function1) query.onSuccess).invoke(new LinkedHashMap());
    }
}
