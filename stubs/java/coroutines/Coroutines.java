// Stand-in for kotlinx.coroutines' launch (renamed): launches a compiled frame (scope, continuation) -> result in a scope.
package coroutines;

public final class Coroutines {
    private Coroutines() {
    }

    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function2 frame) {
        return ma.a0_2.launchFrame(scope, frame);
    }
}
