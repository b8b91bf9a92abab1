// Stand-in for Guava's SettableFuture (shrunk name): a futures.SettableResponse; l sets its value, m its failure.
package f6;

public class c0_2 extends futures.SettableResponse {
    public boolean l(Object value) {
        return set(value);
    }

    public boolean m(Throwable failure) {
        return setException(failure);
    }
}
