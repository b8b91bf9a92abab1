// Stand-in for a RevenueCat cached product (renamed): its title and entitlement entries.
package products;

import java.util.List;

public class ProductDetailsEntry {
    public final String title;
    public final List entries;

    public ProductDetailsEntry(String title, List entries) {
        this.title = title;
        this.entries = entries;
    }
}
