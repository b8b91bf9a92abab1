// Stand-in for Kotlin's kotlin.jvm.functions.Function0 (renamed): a no-argument function; extends the stdlib interface, so Kotlin lambdas convert to it and stdlib callers take it.
package functions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
