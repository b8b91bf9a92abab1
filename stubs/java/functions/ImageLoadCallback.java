// Stand-in for Kotlin's kotlin.jvm.functions.Function1 under another renamed name (raw): a one-argument function; extends the stdlib interface.
package functions;

public interface ImageLoadCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
