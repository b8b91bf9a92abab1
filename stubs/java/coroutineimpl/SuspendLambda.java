// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda (renamed): the frame of a compiled suspend lambda; create binds a fresh copy to a completion.
package coroutineimpl;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends BaseContinuationImpl {
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Continuation create(Object value, Continuation completion);
}
