// Stand-in for Kotlin's kotlin.text.StringsKt (renamed): startsWith(text, prefix, ignoreCase) delegates to the stdlib.
package text;

public final class StringReplacer {
    private StringReplacer() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
