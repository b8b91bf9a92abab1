// Stand-in for kotlinx.coroutines' launch (renamed): launches a compiled frame in a scope.
package ma;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function2 task) {
        return a0_2.launchFrame(scope, task);
    }
}
