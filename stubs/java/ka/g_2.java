// Stand-in for Kotlin's kotlin.text.StringsKt (shrunk name, members under shrunk names): each delegates to the stdlib.
package ka;

public final class g_2 {
    private g_2() {
    }

    /** take(n): the first n characters. */
    public static String P0(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }
}
