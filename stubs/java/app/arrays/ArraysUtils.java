// Stand-in for Kotlin's ArraysKt (renamed): plus joins two byte arrays.
package app.arrays;

public final class ArraysUtils {
    private ArraysUtils() {
    }

    public static byte[] plus(byte[] first, byte[] second) {
        return kotlin.collections.ArraysKt.plus(first, second);
    }
}
