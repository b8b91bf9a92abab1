// Stand-in for AndroidX's pending font-request registry (renamed): the callbacks waiting under each request key, guarded by lock.
package pending;

public final class PendingCallbacks {
    public static final Object lock = new Object();
    public static final collection.CallbackMap callbacks = new collection.CallbackMap();

    private PendingCallbacks() {
    }
}
