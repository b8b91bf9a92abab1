// Stand-in for the switch map compiled for RevenueCat's log call under a second renamed name: CASES is logging.LogIntentSwitch.CASES.
package logs;

public final class BillingLogMappings {
    public static final int[] CASES = logging.LogIntentSwitch.CASES;

    private BillingLogMappings() {
    }
}
