// Stand-in for RevenueCat's billing-code error mapping (shrunk name): G delegates to app.biometric.NotificationBuilder.errorFromBillingCode.
package m5;

public final class a_2 {
    private a_2() {
    }

    public static k7.d2_2 G(int responseCode, String message) {
        core.PurchaseResult error = app.biometric.NotificationBuilder.errorFromBillingCode(responseCode, message);
        return new k7.d2_2(error.code, message);
    }
}
