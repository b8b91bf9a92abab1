// Stand-in for two outlined helpers (renamed): describe tells a billing result (k9.b_2.g0), closeFinally is Kotlin's closeFinally.
package helpers;

import java.io.Closeable;

public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static String describe(app.billing.BillingResult result) {
        return k9.b_2.g0(result);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
