// Stand-in for a one-method sink interface (renamed): write receives one item.
package pipeline;

public interface Sink {
    void write(Object item);
}
