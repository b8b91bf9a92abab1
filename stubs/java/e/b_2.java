// Stand-in for AndroidX's ActivityResultCallback (shrunk name): receives an activity result (e.a_2) or a permission map.
package e;

public interface b_2<T> {
    void a(T result);
}
