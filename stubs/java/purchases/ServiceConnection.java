// Stand-in for RevenueCat's pending store connection (renamed): disconnect drops it.
package purchases;

public interface ServiceConnection {
    void disconnect();
}
