// Stand-in for RevenueCat's StoreProduct (shrunk name): j copies the product with another presented offering context.
package x8;

public interface i0_2 {
    i0_2 j(k7.u1_2 context);
}
