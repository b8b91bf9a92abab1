// Stand-in for a store purchase as RevenueCat's product change reads it (renamed): its SKUs.
package model;

import java.util.List;

public class Purchase {
    public final List skus;

    public Purchase(List skus) {
        this.skus = skus;
    }
}
