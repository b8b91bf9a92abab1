// Stand-in for RevenueCat's error result wrapper (renamed): the error.
package core;

public class ErrorEvent {
    public final PurchaseResult error;

    public ErrorEvent(PurchaseResult error) {
        this.error = error;
    }
}
