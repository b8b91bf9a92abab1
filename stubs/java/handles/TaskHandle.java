// Stand-in for a cancellable task handle (renamed).
package handles;

public interface TaskHandle {
    void cancel();
}
