// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under a fourth renamed name: delegates to ca.Intrinsics.
package app.jvm;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return ca.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        ca.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        ca.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        ca.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
