// Stand-in for RevenueCat's StoreTransaction (renamed): one purchase as the store reported it.
package model;

import java.util.List;

import org.json.JSONObject;

public class PurchaseRecord {
    public PurchaseState purchaseState;
    public core.ProductCategory type;
    public List<String> productIds;
    public String purchaseToken;
    public String orderId;
    public String signature;
    public long purchaseTime;
    public PurchaseType purchaseType;
    public JSONObject originalJson;
    public Object storeContext;
}
