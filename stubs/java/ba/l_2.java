// Stand-in for Kotlin's kotlin.jvm.functions.Function1 (shrunk name): a(arg) is invoke(arg).
package ba;

public interface l_2 {
    Object a(Object arg);
}
