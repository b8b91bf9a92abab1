// Stand-in for kotlinx-coroutines-play-services' task bridge (renamed): resumeWithError resumes the waiting continuation with the task's exception.
package util;

public final class BillingLogs {
    private BillingLogs() {
    }

    public static void resumeWithError(kotlinx.coroutines.CancellableContinuation continuation, Exception error) {
        continuation.resumeWith(kotlin.ResultKt.createFailure(error));
    }
}
