// Stand-in for a RevenueCat main-thread error delivery (renamed): hands the error to the listener.
package core;

public class ErrorDeliveryTask implements Runnable {
    public final int kind;
    public final results.RequestListener listener;
    public final PurchaseResult error;

    public ErrorDeliveryTask(results.RequestListener listener, PurchaseResult error, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.onError(error);
    }
}
