// Stand-in for Kotlin's kotlin.jvm.functions.Function1 (renamed, raw): a one-argument function; extends the stdlib interface.
package ba;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
