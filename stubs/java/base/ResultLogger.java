// Stand-in for Kotlin's kotlin.ResultKt (renamed): throwOnFailure rethrows the exception of a failed result (delegates to p9.a_2.d).
package base;

public final class ResultLogger {
    private ResultLogger() {
    }

    public static void throwOnFailure(Object result) {
        p9.a_2.d(result);
    }
}
