// Stand-in for Kotlin's kotlin.ResultKt under a third renamed name: logError is createFailure (delegates to result.ResultKt).
package core;

public final class ResultLogger {
    private ResultLogger() {
    }

    public static Object logError(Throwable exception) {
        return result.ResultKt.createFailure(exception);
    }
}
