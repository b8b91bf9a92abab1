// Stand-in for Kotlin's Result.exceptionOrNull (shrunk name; the stdlib's member has a mangled name Java can't call): a gives the Throwable of a failed result (a kotlin.Result.Failure), else null.
package p9;

public final class i {
    private i() {
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
