// Stand-in for RevenueCat's product-type conversion (renamed): a Play product type string as core.ProductCategory, or null when unknown.
package mapping;

public final class MathUtils {
    private MathUtils() {
    }

    public static core.ProductCategory toProductType(String type) {
        if ("inapp".equals(type)) {
            return core.ProductCategory.INAPP;
        }
        return "subs".equals(type) ? core.ProductCategory.SUBS : null;
    }
}
