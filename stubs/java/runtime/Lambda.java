// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (renamed): the base of compiled lambdas, the stdlib class itself with its arity.
package runtime;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
