// Stand-in for AndroidX's ActivityResultContract.SynchronousResult (shrunk name): a the result known without launching.
package f;

public final class a_2<T> {
    public final T a;

    public a_2(T value) {
        this.a = value;
    }
}
