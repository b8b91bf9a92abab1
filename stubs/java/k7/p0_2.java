// Stand-in for RevenueCat's LogHandler (shrunk name): i/s/h/e/f are verbose/debug/info/warn/error of the same sink as purchases.LogHandler.
package k7;

public interface p0_2 extends purchases.LogHandler {
    default void i(String tag, String message) {
        verbose(tag, message);
    }

    default void s(String tag, String message) {
        debug(tag, message);
    }

    default void h(String tag, String message) {
        info(tag, message);
    }

    default void e(String tag, String message) {
        warn(tag, message);
    }

    default void f(String message, Throwable throwable) {
        error(message, throwable);
    }
}
