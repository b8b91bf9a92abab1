// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under a second renamed name: delegates to ca.Intrinsics.
package checks;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        ca.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        ca.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
