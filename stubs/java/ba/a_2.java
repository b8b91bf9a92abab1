// Stand-in for Kotlin's kotlin.jvm.functions.Function0 (shrunk name): b() is invoke().
package ba;

public interface a_2 {
    Object b();
}
