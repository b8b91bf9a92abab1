// Stand-in for Kotlin's kotlin.ResultKt (shrunk name): b boxes a caught Throwable as a failed result (delegates to result.ResultKt.createFailure); d is throwOnFailure.
package p9;

public final class a_2 {
    private a_2() {
    }

    /** createFailure under its shrunk name. */
    public static Object b(Throwable exception) {
        return result.ResultKt.createFailure(exception);
    }

    /** throwOnFailure under its shrunk name: rethrows the exception of a failed result (the stdlib's or result.Failure). */
    public static void d(Object result) {
        if (result instanceof result.Failure) {
            throw a_2.<RuntimeException>rethrow(((result.Failure) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    private static <T extends Throwable> T rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
