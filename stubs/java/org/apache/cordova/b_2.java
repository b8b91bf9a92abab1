// Stand-in for a shrunk multi-kind callback class (RevenueCat's listener lambdas): b is the wrapped callback; f, g and h hand it a billing result, a result with its product id, or a flag; as Play services task listeners, d hands a success to a ConfigMapper and p a failure to a ResultListener; as the splash screen's keep-on-screen condition, c asks the wrapped Function0 whether the splash stays.
package org.apache.cordova;

public final class b_2 implements z5.c_2, z5.b_2 {
    public final int a;
    public final Object b;

    public b_2(int kind, Object callback) {
        this.a = kind;
        this.b = callback;
    }

    public void f(app.billing.BillingResult result) {
        ((kotlin.jvm.functions.Function1) b).invoke(result);
    }

    public void g(app.billing.BillingResult result, String productId) {
        ((kotlin.jvm.functions.Function2) b).invoke(result, productId);
    }

    public void h(Boolean value) {
        ((kotlin.jvm.functions.Function1) b).invoke(value);
    }

    @Override
    public void d(Object result) {
        ((purchases.internal.callbacks.ConfigMapper) b).map(result);
    }

    @Override
    public void p(Exception error) {
        ((purchases.internal.callbacks.ResultListener) b).onError(error);
    }

    public boolean c() {
        return (Boolean) ((kotlin.jvm.functions.Function0) b).invoke();
    }
}
