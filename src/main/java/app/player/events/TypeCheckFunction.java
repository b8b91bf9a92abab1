/*
 * A predicate that returns true exactly when its argument is an e1.y_2; both shared instances and
 * any kind behave the same.
 */
package app.player.events;

public final class TypeCheckFunction implements ba.l_2 {

    public static final TypeCheckFunction mediaCheck = new TypeCheckFunction(0);
    public static final TypeCheckFunction mediaCheckAlt = new TypeCheckFunction(1);
    public final int kind;

    public TypeCheckFunction(int kind) {
        this.kind = kind;
    }

    @Override // ba.l_2
    public final Object a(Object event) {
        return event instanceof e1.y_2;
    }
}
