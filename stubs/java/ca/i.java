// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (shrunk name): delegates to ca.Intrinsics; e checkNotNullParameter, d checkNotNullExpressionValue, a areEqual.
package ca;

public final class i {
    private i() {
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.e(value, paramName);
    }

    /** checkNotNull. */
    public static void b(Object value) {
        Intrinsics.b(value);
    }

    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.a(first, second);
    }
}
