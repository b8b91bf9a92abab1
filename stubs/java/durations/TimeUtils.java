// Stand-in for Kotlin's Duration helpers under a second renamed name: hands on to time.TimeUtil.
package durations;

public final class TimeUtils {
    public static final transportdata.RequestConfig DEFAULT_CONFIG = time.TimeUtil.policy;

    private TimeUtils() {
    }

    public static long toMillis(long millis) {
        return time.TimeUtil.toMillis(millis);
    }
}
