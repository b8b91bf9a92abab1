/*
 * Passes a failed task's exception to the stored callback through BillingLogs.resumeWithError.
 */
package sync.fetch;

import kotlinx.coroutines.CancellableContinuation;

import util.BillingLogs;

import z5.b_2;

public final class FailureForwarder implements b_2 {

    public final int mode;
    public final CancellableContinuation callback;

    public FailureForwarder(CancellableContinuation callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void p(Exception error) {
        // Both branches make the same call, so mode does not change what happens.
        if (this.mode != 0) {
            CancellableContinuation callback = this.callback;
            BillingLogs.resumeWithError(callback, error);
            return;
        }
        CancellableContinuation callback = this.callback;
        BillingLogs.resumeWithError(callback, error);
    }
}
