// Stand-in for Kotlin's kotlin.collections.CollectionsKt (shrunk name, members under shrunk names): each delegates to the stdlib.
package q9;

import java.util.List;

public final class h_2 {
    private h_2() {
    }

    /** contains(element). */
    public static boolean R(Iterable iterable, Object element) {
        return kotlin.collections.CollectionsKt.contains(iterable, element);
    }

    /** first(): throws NoSuchElementException when empty. */
    public static Object T(Iterable iterable) {
        return kotlin.collections.CollectionsKt.first(iterable);
    }

    /** firstOrNull(). */
    public static Object W(List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** getOrNull(index). */
    public static Object X(int index, List list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    /**
     * joinToString$default: bits of mask mark the arguments left to their defaults (1 separator ", ",
     * 2 prefix "", 4 postfix "", 8 limit -1, 16 truncated "...", 32 transform none).
     */
    public static String Z(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            ba.l_2 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                transform == null ? null : item -> (CharSequence) transform.a(item));
    }

    /** first(list). */
    public static Object U(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** plus(list, elements). */
    public static List c0(List list, List elements) {
        return kotlin.collections.CollectionsKt.plus((java.util.Collection) list, (Iterable) elements);
    }
}
