// Stand-in for Guava's Supplier (renamed): get() hands out one object.
package app.util;

public interface Provider {
    Object get();
}
