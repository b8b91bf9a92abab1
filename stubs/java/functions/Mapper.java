// Stand-in for Guava's Function (renamed): apply maps one value.
package functions;

public interface Mapper {
    Object apply(Object input);
}
