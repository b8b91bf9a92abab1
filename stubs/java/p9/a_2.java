// Stand-in for Kotlin's kotlin.ResultKt (shrunk name), for Kotlin callers: d is throwOnFailure, which the stdlib keeps internal to Kotlin code.
package p9;

public final class a_2 {
    private a_2() {
    }

    /** throwOnFailure under its shrunk name: rethrows the exception of a failed result. */
    public static void d(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
