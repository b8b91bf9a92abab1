// Stand-in for Kotlin's kotlin.time.Duration (renamed): a boxed duration whose raw value is in nanoseconds; inMillis converts a raw value.
package la;

public final class Duration {
    public static final i4.TimeSource Companion = new i4.TimeSource();
    public final long rawValue;

    public Duration(long rawValue) {
        this.rawValue = rawValue;
    }

    public static long inMillis(long rawValue) {
        return rawValue / 1000000L;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Duration && ((Duration) other).rawValue == this.rawValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.rawValue);
    }

    @Override
    public String toString() {
        return inMillis(this.rawValue) + "ms";
    }
}
