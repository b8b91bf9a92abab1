// Stand-in for Kotlin's CollectionsKt under a second renamed name: delegates to collections.ListUtils.
package util;

public final class ListUtils {
    private ListUtils() {
    }

    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Object transform, int mask) {
        return collections.ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
