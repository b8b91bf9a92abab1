/*
 * Function reference object whose invoke adds two boxed numbers as ints and returns the boxed sum;
 * PLUS is the shared instance.
 */
package app.plugin;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlusFunction extends FunctionReferenceImpl implements Function2 {
    public static final PlusFunction PLUS = new PlusFunction(2, Integer.TYPE, "plus", "plus(I)I", 0);

    public PlusFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Plain int addition wraps on overflow: 2147483647 plus 1 yields -2147483648.
        return Integer.valueOf(((Number) first).intValue() + ((Number) second).intValue());
    }
}
