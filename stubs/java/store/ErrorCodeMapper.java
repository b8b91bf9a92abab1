// Stand-in for a copy of the switch map over RevenueCat's LogIntent (renamed): the same array as logging.LogIntentSwitch.CASES.
package store;

public final class ErrorCodeMapper {
    public static final int[] billingErrorCodeMap = logging.LogIntentSwitch.CASES;

    private ErrorCodeMapper() {
    }
}
