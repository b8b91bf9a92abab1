// Stand-in for AndroidX's font-request delivery runnable (renamed): hands the result to the router.
package delivery;

public class DeliveryRunnable implements Runnable {
    public final int kind;
    public final app.billing.CallbackRouter router;
    public final Object result;

    public DeliveryRunnable(int kind, app.billing.CallbackRouter router, Object result) {
        this.kind = kind;
        this.router = router;
        this.result = result;
    }

    @Override
    public void run() {
        router.accept(result);
    }
}
