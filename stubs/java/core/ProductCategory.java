// Stand-in for RevenueCat's ProductType (renamed): the one enum; store.ProductCategory is its other name (an interface it implements).
package core;

public enum ProductCategory implements store.ProductCategory {
    INAPP,
    SUBS
}
