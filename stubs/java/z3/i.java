// Stand-in for a shrunk multi-kind holder: the kind and the object it holds (b).
package z3;

public final class i {
    public final int a;
    public final Object b;

    public i(int kind, Object held) {
        this.a = kind;
        this.b = held;
    }
}
