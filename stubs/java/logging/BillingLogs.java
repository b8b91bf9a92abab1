// Stand-in for RevenueCat's log helpers (renamed): the one log sink (to logcat) behind every BillingLogs name; handler and logger are that sink under two types.
package logging;

import android.util.Log;

public final class BillingLogs {
    /** The sink that every BillingLogs name and u7.f0_2.a_5 hand out. */
    public static final k7.p0_2 SINK = new Logcat();
    public static final core.LogHandler handler = SINK;
    public static final purchases.LogHandler logger = SINK;

    private BillingLogs() {
    }

    public static void logError(core.PurchaseResult error) {
        logger.error(error.toString(), null);
    }

    public static void logFailure(core.PurchaseResult error) {
        logError(error);
    }

    private static final class Logcat implements k7.p0_2 {
        @Override
        public void verbose(String tag, String message) {
            Log.v(tag, message);
        }

        @Override
        public void debug(String tag, String message) {
            Log.d(tag, message);
        }

        @Override
        public void info(String tag, String message) {
            Log.i(tag, message);
        }

        @Override
        public void warn(String tag, String message) {
            Log.w(tag, message);
        }

        @Override
        public void error(String message, Throwable throwable) {
            Log.e("[Purchases] - ERROR", message, throwable);
        }
    }

    /** Resumes a suspended caller with its value. */
    public static void resume(kotlinx.coroutines.CancellableContinuation continuation, kotlin.Unit value) {
        continuation.resumeWith(value);
    }
}
