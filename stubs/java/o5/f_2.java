// Stand-in for a shrunk helper class (o5.f_2): m is coerceIn(value, min, max), delegating to the Kotlin stdlib.
package o5;

public final class f_2 {
    private f_2() {
    }

    public static int m(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
