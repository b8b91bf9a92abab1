/*
 * A predicate that returns true exactly when its argument is an e1.y_2; both shared instances and
 * any kind behave the same.
 */
package app.player.events;

public final class TypeCheckFunction implements kotlin.jvm.functions.Function1 {

    public static final TypeCheckFunction mediaCheck = new TypeCheckFunction(0);
    public static final TypeCheckFunction mediaCheckAlt = new TypeCheckFunction(1);
    public final int kind;

    public TypeCheckFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object event) {
        return event instanceof e1.y_2;
    }
}
