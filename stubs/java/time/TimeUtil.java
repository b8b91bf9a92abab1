// Stand-in for Kotlin's Duration helpers as RevenueCat's diagnostics read them (renamed): policy is the unit (MILLISECONDS), toMillis a millisecond count as its Duration's whole milliseconds.
package time;

import transport.RequestPolicy;

public final class TimeUtil {
    public static final RequestPolicy policy = RequestPolicy.MILLISECONDS;

    private TimeUtil() {
    }

    public static long toMillis(long millis) {
        return millis;
    }
}
