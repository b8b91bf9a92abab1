// Stand-in for a copy of the switch map over RevenueCat's LogIntent (renamed): the same array as logging.LogIntentSwitch.CASES.
package logging;

public final class ErrorCodeMapper {
    public static final int[] $SwitchMap$logging$BillingErrorCode = LogIntentSwitch.CASES;

    private ErrorCodeMapper() {
    }
}
