// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda (shrunk name): h is create (a fresh copy bound to a completion), i is invokeSuspend.
package v9;

import t9.d_2;

public abstract class h_2 extends coroutineimpl.BaseContinuationImpl {
    public final int arity;

    public h_2(int arity, d_2 completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract d_2 h(Object value, d_2 completion);

    public abstract Object i(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return i(result);
    }
}
