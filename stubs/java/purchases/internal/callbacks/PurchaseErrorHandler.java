// Stand-in for a RevenueCat error step (renamed): handleError hands the error on to the callback.
package purchases.internal.callbacks;

public class PurchaseErrorHandler {
    public static void handleError(PurchaseErrorHandler handler, core.PurchaseResult error, kotlin.jvm.functions.Function1 callback) {
        callback.invoke(error);
    }
}
