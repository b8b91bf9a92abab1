// Stand-in for Kotlin's kotlin.jvm.functions.Function2 (renamed, raw): a two-argument function; extends the stdlib interface.
package ba;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
