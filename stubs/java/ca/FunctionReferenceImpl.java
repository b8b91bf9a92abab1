// Stand-in for Kotlin's kotlin.jvm.internal.FunctionReferenceImpl (renamed): the base of compiled function references; a plain base, since the stdlib class is raw in Java and clashes with the typed ba.Function1/Function2 that its subclasses implement.
package ca;

public abstract class FunctionReferenceImpl {
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
    }
}
