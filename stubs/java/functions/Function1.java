// Stand-in for Kotlin's kotlin.jvm.functions.Function1 (renamed): a one-argument function; extends the stdlib interface, so Kotlin lambdas convert to it and stdlib callers take it.
package functions;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
