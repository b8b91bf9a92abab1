// Stand-in for Kotlin's kotlin.ranges.RangesKt (renamed): clamp is coerceIn.
package ranges;

public final class MathUtils {
    private MathUtils() {
    }

    public static long clamp(long value, long minimum, long maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
