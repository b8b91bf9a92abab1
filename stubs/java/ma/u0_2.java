// Stand-in for a kotlinx.coroutines completable (shrunk name): d completes it with a failure.
package ma;

public interface u0_2 {
    void d(Throwable cause);
}
