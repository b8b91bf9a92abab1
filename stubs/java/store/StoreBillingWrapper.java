// Stand-in for RevenueCat's store wrapper (renamed): the purchase tokens it has seen, with their store context.
package store;

import java.util.LinkedHashMap;

public class StoreBillingWrapper {
    public final TokenCache tokenCache = new TokenCache();

    public static class TokenCache {
        public final LinkedHashMap<String, Object> tokens = new LinkedHashMap<>();

        public void add(String token, Object storeContext) {
            tokens.put(token, storeContext);
        }
    }
}
