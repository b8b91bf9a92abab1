// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (renamed): the base of compiled lambdas, the stdlib's own class with its arity.
package ca;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
