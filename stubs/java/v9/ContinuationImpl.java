// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl (shrunk package): the frame of a compiled suspend function.
package v9;

public abstract class ContinuationImpl extends coroutineimpl.BaseContinuationImpl {
    public ContinuationImpl(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
