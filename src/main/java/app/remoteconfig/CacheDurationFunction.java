/*
 * Function reference that maps a Boolean to a Duration: true picks Validator.DURATION_LONG, false
 * picks Validator.DURATION_SHORT.
 */
package app.remoteconfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import la.Duration;
import w7.Validator;

public final class CacheDurationFunction extends FunctionReferenceImpl implements Function1 {
    public static final CacheDurationFunction INSTANCE = new CacheDurationFunction(1, Validator.class, "cacheDuration", "cacheDuration(Z)J", 1);

    public CacheDurationFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        long duration = Validator.DURATION_LONG;
        // Input must be a Boolean; null fails on unboxing with a NullPointerException and any
        // other type throws ClassCastException.
        return new Duration(((Boolean) input).booleanValue() ? duration : Validator.DURATION_SHORT);
    }
}
