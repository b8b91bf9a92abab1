// Stand-in for Kotlin's Duration helpers as RevenueCat's diagnostics read them (renamed): toMillis is a millisecond count's Duration (toDuration(MILLISECONDS)) as whole milliseconds, i.e. the count itself; kotlin.time.Duration is a value class whose members Java can't call.
package time;

public final class TimeUtil {
    private TimeUtil() {
    }

    public static long toMillis(long millis) {
        return millis;
    }
}
