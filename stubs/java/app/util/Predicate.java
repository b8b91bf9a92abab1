// Stand-in for Guava's Predicate (renamed): apply(input) tests one object.
package app.util;

public interface Predicate {
    boolean apply(Object input);
}
