// Stand-in for RevenueCat's success/error callback pair (renamed).
package core;

public class ResultCallbacks {
    public final Object onSuccess;
    public final kotlin.jvm.functions.Function1 onErrorCallback;

    public ResultCallbacks(kotlin.jvm.functions.Function1 onSuccess, kotlin.jvm.functions.Function1 onError) {
        this.onSuccess = onSuccess;
        this.onErrorCallback = onError;
    }

    public void onError(PurchaseResult error) {
        onErrorCallback.invoke(error);
    }
}
