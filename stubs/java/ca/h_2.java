// Stand-in for Kotlin's kotlin.jvm.internal.FunctionReferenceImpl with a bound receiver (shrunk name): b is the receiver the reference calls.
package ca;

public abstract class h_2 extends FunctionReferenceImpl {
    public final Object b;

    public h_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, owner, name, signature, flags);
        this.b = receiver;
    }
}
