// Stand-in for Kotlin's kotlin.jvm.internal.FunctionReferenceImpl with a bound receiver (shrunk name): the stdlib class under the shrunk build's seven-argument constructor; b is the receiver the reference calls.
package ca;

public abstract class h_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public final Object b;

    public h_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags);
        this.b = receiver;
    }
}
