// Stand-in for Kotlin's kotlin.coroutines.Continuation (renamed): the stdlib's interface under a second name.
package continuation;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
