// Stand-in for Kotlin's kotlin.jvm.internal.Lambda under a second renamed name: a runtime.Lambda.
package functions;

public abstract class FunctionBase extends runtime.Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
