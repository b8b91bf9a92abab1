// Stand-in for Kotlin's kotlin.text.StringsKt under an invented name in the app's package: splitBy is split(delimiters), beforeFirst substringBefore.
package app.player.events;

import java.util.List;

public final class StringUtils {
    private StringUtils() {
    }

    public static List splitBy(String text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    public static String beforeFirst(String text, char delimiter) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, text);
    }
}
