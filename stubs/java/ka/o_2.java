// Stand-in for Kotlin's kotlin.text.StringsKt (shrunk name): w0 is startsWith(prefix, ignoreCase).
package ka;

public final class o_2 {
    private o_2() {
    }

    public static boolean w0(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
