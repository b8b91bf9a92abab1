// Stand-in for Kotlin's Function1 as RevenueCat's callbacks use it (renamed): invoke(value); onFailure(error) is the same call with an error.
package callbacks;

public interface ImageLoadCallback extends kotlin.jvm.functions.Function1<Object, Object> {
    default void onFailure(core.PurchaseResult error) {
        invoke(error);
    }
}
