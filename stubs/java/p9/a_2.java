// Stand-in for Kotlin's kotlin.ResultKt (shrunk name): b boxes a caught Throwable as a failed result (delegates to result.ResultKt.createFailure).
package p9;

public final class a_2 {
    private a_2() {
    }

    /** createFailure under its shrunk name. */
    public static Object b(Throwable exception) {
        return result.ResultKt.createFailure(exception);
    }
}
