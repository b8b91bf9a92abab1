// Stand-in for Kotlin's kotlin.coroutines.Continuation (shrunk name): the stdlib's interface, so a frame typed d_2 resumes and is resumed like any continuation.
package t9;

public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
