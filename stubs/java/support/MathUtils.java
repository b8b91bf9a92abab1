// Stand-in for a clamp helper (renamed): clamp is coerceIn(value, min, max), from the Kotlin stdlib.
package support;

public final class MathUtils {
    private MathUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
