// Stand-in for Media3's ListenerSet.Event (shrunk name): a invokes the event on one listener.
package c1;

public interface m_2<T> {
    void a(T listener);
}
