// Stand-in for an outlined helper (renamed): describe tells a billing result (k9.b_2.g0).
package helpers;

public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static String describe(app.billing.BillingResult result) {
        return k9.b_2.g0(result);
    }
}
