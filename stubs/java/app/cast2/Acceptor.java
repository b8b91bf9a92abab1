// Stand-in for a Media3 Consumer (renamed): accept takes one value.
package app.cast2;

public interface Acceptor {
    void accept(Object target);
}
