// Stand-in for kotlinx.coroutines.CancellableContinuation (shrunk name): a continuation that a task listener resumes.
package ma;

public interface i extends kotlin.coroutines.Continuation<Object> {
}
