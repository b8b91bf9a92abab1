// Stand-in for RevenueCat's Block store result callback: the value read, or the error.
package purchases.internal.callbacks;

public interface ResultListener {
    void onResult(Object value);

    void onError(Exception error);
}
