// Stand-in for Kotlin's kotlin.jvm.functions.Function2 (shrunk name): g(a, b) is invoke(a, b), so the stdlib's callers take it.
package ba;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}
