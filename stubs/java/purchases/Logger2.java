// Stand-in for RevenueCat's LogHandler under a third renamed name: the same sink as core.Logger2, with its verbose level.
package purchases;

public interface Logger2 extends core.LogHandler {
    void verbose(String tag, String message);
}
