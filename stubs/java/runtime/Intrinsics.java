// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under a third renamed name: delegates to ca.Intrinsics.
package runtime;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return ca.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        ca.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        ca.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
