// Stand-in for Media3's Assertions (renamed): delegates to Media3's own.
package mediautil;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void checkArgument(boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }

    public static void checkState(boolean expression) {
        androidx.media3.common.util.Assertions.checkState(expression);
    }
}
