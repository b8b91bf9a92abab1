// Stand-in for Kotlin's kotlin.collections.CollectionsKt (shrunk name): Z is joinToString$default: bits of mask mark the arguments left to their defaults.
package q9;

public final class h_2 {
    private h_2() {
    }

    /**
     * joinToString$default: bits of mask mark the arguments left to their defaults (1 separator ", ",
     * 2 prefix "", 4 postfix "", 8 limit -1, 16 truncated "...", 32 transform none).
     */
    public static String Z(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                transform == null ? null : item -> (CharSequence) transform.invoke(item));
    }
}
