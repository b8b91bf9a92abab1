// Stand-in for Kotlin's kotlin.text.StringsKt (renamed): each member delegates to the stdlib.
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
