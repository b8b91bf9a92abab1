// Stand-in for Kotlin's kotlin.jvm.internal.Lambda under a second renamed name: the same base as ca.Lambda.
package internal;

public abstract class LambdaBase extends ca.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
