// Stand-in for Kotlin's kotlin.collections.ArraysKt (shrunk name): f0 is fill(array, 0), wiping a char array; d0 copyOfRange, k0 plus (two byte arrays joined).
package q9;

import java.util.Arrays;

public final class g_2 {
    private g_2() {
    }

    public static void f0(char[] array) {
        Arrays.fill(array, '\u0000');
    }

    public static byte[] d0(byte[] array, int fromIndex, int toIndex) {
        return kotlin.collections.ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static byte[] k0(byte[] array, byte[] elements) {
        return kotlin.collections.ArraysKt.plus(array, elements);
    }
}
