// Stand-in for Kotlin's Function0 as RevenueCat's lazy log messages use it (renamed): invoke() builds the value.
package callbacks;

public interface ImageLoader extends kotlin.jvm.functions.Function0<Object> {
}
