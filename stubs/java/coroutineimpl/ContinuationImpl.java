// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl (renamed): the frame of a compiled suspend function.
package coroutineimpl;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    public ContinuationImpl(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
