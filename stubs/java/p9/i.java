// Stand-in for Kotlin's Result.exceptionOrNull (shrunk name): a gives the Throwable of a failed result (a result.Failure), else null.
package p9;

public final class i {
    private i() {
    }

    public static Throwable a(Object result) {
        return result instanceof result.Failure ? ((result.Failure) result).exception : null;
    }
}
