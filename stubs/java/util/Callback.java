// Stand-in for a Media3 consumer callback (renamed): accept takes one value.
package util;

public interface Callback {
    void accept(Object value);
}
