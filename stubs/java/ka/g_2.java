// Stand-in for Kotlin's kotlin.text.StringsKt (shrunk name, members under shrunk names): each delegates to the stdlib.
package ka;

public final class g_2 {
    private g_2() {
    }

    /** take(n): the first n characters. */
    public static String P0(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }

    /** indexOf(char, startIndex) with the default ignoreCase (mask 2). */
    public static int A0(CharSequence text, char c, int startIndex, int mask) {
        return kotlin.text.StringsKt.indexOf(text, c, startIndex, false);
    }

    /** isBlank. */
    public static boolean D0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** substringAfterLast(delimiter, missingDelimiterValue). */
    public static String M0(String text, char delimiter, String missingDelimiterValue) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** substringBefore(delimiter): the whole text when the delimiter is missing. */
    public static String N0(String text, char delimiter) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, text);
    }

    /** removePrefix(prefix). */
    public static String G0(String text, String prefix) {
        return kotlin.text.StringsKt.removePrefix(text, prefix);
    }

    /** split(vararg delimiters) with the defaults ignoreCase false and no limit. */
    public static java.util.List I0(CharSequence text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    /** contains(other, ignoreCase). */
    public static boolean x0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
