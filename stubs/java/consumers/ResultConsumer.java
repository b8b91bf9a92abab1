// Stand-in for Media3's Consumer (renamed): accept takes one value.
package consumers;

public interface ResultConsumer {
    void accept(Object value);
}
