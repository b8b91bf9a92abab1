// Stand-in for Media3's Consumer (shrunk name): accept takes one value.
package c1;

public interface f_2 {
    void accept(Object value);
}
