// Stand-in for Kotlin's CollectionsKt under a third renamed name: delegates to collections.ListUtils.
package lists;

public final class ListUtils {
    private ListUtils() {
    }

    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Object transform, int mask) {
        return collections.ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    /** contains(element) on an Iterable. */
    public static boolean contains(Iterable items, Object element) {
        return kotlin.collections.CollectionsKt.contains(items, element);
    }
}
