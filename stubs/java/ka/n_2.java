// Stand-in for Kotlin's kotlin.text.StringsKt (shrunk name): q0 is toIntOrNull.
package ka;

public final class n_2 {
    private n_2() {
    }

    public static Integer q0(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
