// Stand-in for Media3's Assertions (shrunk name): a is checkArgument with the message first; handed on to Media3.
package c1;

import androidx.media3.common.util.Assertions;

public final class b_2 {
    private b_2() {
    }

    public static void a(String message, boolean expression) {
        Assertions.checkArgument(expression, message);
    }
}
