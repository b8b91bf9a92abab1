// Stand-in for Guava's AsyncFunction as Media3 session uses it (renamed): maps a value to a pending response.
package mediautil;

public interface Transformer {
    futures.ListenableResponse apply(Object input);
}
