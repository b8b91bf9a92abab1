// Stand-in for Kotlin's kotlin.Lazy (renamed): the stdlib's interface under another name.
package base;

public interface LazyValue extends kotlin.Lazy<Object> {
}
