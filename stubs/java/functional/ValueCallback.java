// Stand-in for AndroidX's Consumer (renamed): accepts one value.
package functional;

public interface ValueCallback {
    void accept(Object value);
}
