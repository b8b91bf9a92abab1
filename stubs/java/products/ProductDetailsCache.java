// Stand-in for RevenueCat's offline product cache (renamed): product entries by product id.
package products;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductDetailsCache {
    public final Map byProductId = new LinkedHashMap();
}
