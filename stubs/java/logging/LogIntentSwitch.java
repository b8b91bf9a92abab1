// Stand-in for the switch map compiled for RevenueCat's log call (renamed): CASES[intent.ordinal()] picks the branch (1 debug, 2 error, 3 and 10 warn, 7 info).
package logging;

public final class LogIntentSwitch {
    public static final int[] CASES = new int[LogIntent.values().length];

    static {
        CASES[LogIntent.DEBUG.ordinal()] = 1;
        CASES[LogIntent.GOOGLE_ERROR.ordinal()] = 2;
        CASES[LogIntent.GOOGLE_WARNING.ordinal()] = 3;
        CASES[LogIntent.RC_PURCHASE_SUCCESS.ordinal()] = 7;
        CASES[LogIntent.WARNING.ordinal()] = 10;
    }

    private LogIntentSwitch() {
    }
}
