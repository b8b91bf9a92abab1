// Stand-in for Kotlin's kotlin.coroutines.Continuation (shrunk name): the stdlib's interface, so a frame typed d_2 resumes and is resumed like any continuation; it is what v9.h_2's h takes, as Kotlin would take a Java member whose last parameter is kotlin.coroutines.Continuation for a suspend function.
package t9;

public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
