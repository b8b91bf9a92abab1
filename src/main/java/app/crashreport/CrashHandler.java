/*
 * Uncaught-exception handler that first tries to save a crash report for the failing thread, then
 * passes the same exception to the handler it replaced. Any error while saving is caught and
 * handed to kotlin.ResultKt.createFailure, so the previous handler still runs.
 */
package app.crashreport;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous, Context context) {
        this.previous = previous;
        this.context = context;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Context context = this.context;
        try {
            // These checks sit inside the try, so a null argument is caught along with any other
            // failure while saving.
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNull(thread);
            Intrinsics.checkNotNull(throwable);
            CrashReporter.saveNativeCrashReport(context, thread, throwable);
        } catch (Throwable error) {
            kotlin.ResultKt.createFailure(error);
        }
        // previous may be null, in which case handling ends here once the save has been attempted.
        if (this.previous != null) {
            this.previous.uncaughtException(thread, throwable);
        }
    }
}
