// Stand-in for RevenueCat's ProductType under a second renamed name: an interface over the one enum core.ProductCategory.
package store;

public interface ProductCategory {
    String name();
}
