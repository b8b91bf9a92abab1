// Stand-in for Kotlin's kotlin.jvm.functions.Function3 (renamed, raw): a three-argument function; extends the stdlib interface.
package functions;

public interface TernaryFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
